// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) AddressPicker: a dialog with linked province / city / county wheels fed by an address loader; 确定 reports the three picked.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressLoadListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class AddressPicker extends ModalDialog implements AddressReceiver {
    private final LinkageWheelLayout wheelLayout;
    private AddressLoader addressLoader;
    private AddressParser addressParser;
    private OnAddressLoadListener onAddressLoadListener;
    private OnAddressPickedListener onAddressPickedListener;
    private boolean loadStarted;

    public AddressPicker(Activity activity) {
        super(activity);
        wheelLayout = new LinkageWheelLayout(activity);
        setBodyView(wheelLayout);
    }

    /** 0 province-city-county, 1 province-city, 2 city-county. */
    public void setAddressMode(int addressMode) {
        getFirstWheelView().setVisibility(addressMode == 2 ? View.GONE : View.VISIBLE);
        getThirdWheelView().setVisibility(addressMode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setAddressLoader(AddressLoader loader, AddressParser parser) {
        addressLoader = loader;
        addressParser = parser;
    }

    public void setOnAddressLoadListener(OnAddressLoadListener listener) {
        onAddressLoadListener = listener;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    public void setDefaultValue(Object province, Object city, Object county) {
        wheelLayout.setDefaultValue(province, city, county);
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }

    /** The first show loads the data through the loader unless it has been loaded already. */
    @Override
    public void show() {
        if (!loadStarted && addressLoader != null && addressParser != null) {
            loadStarted = true;
            if (onAddressLoadListener != null) {
                onAddressLoadListener.onAddressLoadStarted();
            }
            // No loading view is shown here, unlike the library, whose wheel layout shows one
            // until the data arrive.
            addressLoader.loadJson(this, addressParser);
        }
        super.show();
    }

    @Override
    public void onAddressReceived(List<ProvinceEntity> data) {
        loadStarted = true;
        if (onAddressLoadListener != null) {
            onAddressLoadListener.onAddressLoadFinished(data);
        }
        wheelLayout.setData(new LinkageProvider() {
            @Override
            public List<?> provideFirstData() {
                return data;
            }

            @Override
            public List<?> linkageSecondData(int firstIndex) {
                return firstIndex < data.size() ? data.get(firstIndex).getCityList() : null;
            }

            @Override
            public List<?> linkageThirdData(int firstIndex, int secondIndex) {
                if (firstIndex >= data.size()) {
                    return null;
                }
                List<CityEntity> cities = data.get(firstIndex).getCityList();
                return secondIndex < cities.size() ? cities.get(secondIndex).getCountyList() : null;
            }
        });
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked(getFirstWheelView().getCurrentItem(), getSecondWheelView().getCurrentItem(), getThirdWheelView().getCurrentItem());
        }
    }
}
