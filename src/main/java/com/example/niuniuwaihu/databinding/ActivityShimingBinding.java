/*
 * Binds the activity_shiming layout, rooted in a NestedScrollView, to eighteen typed, final
 * child-view fields. Either inflate method creates the tree and hands it to bind, or a caller
 * passes an existing root to bind itself. bind resolves the eighteen IDs in a fixed order and
 * either returns one instance holding them all or throws, naming the first ID that failed. Fields
 * are assigned once in the private constructor, so a binding always refers to the views of one
 * inflation.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShimingBinding implements ViewBinding {
    /**
     * Stored privately and returned by getRoot, whose return type is NestedScrollView, so callers
     * get scrolling methods without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TitleBar back;

    @NonNull
    public final TextView hangy;

    /**
     * hangye, huashu, name and number are typed as AppCompatEditText; the views with these IDs
     * must be that class or a subclass, since the generic lookup casts on assignment and throws
     * ClassCastException otherwise.
     */
    @NonNull
    public final AppCompatEditText hangye;

    @NonNull
    public final TextView haoma;

    @NonNull
    public final TextView huas;

    @NonNull
    public final AppCompatEditText huashu;

    @NonNull
    public final TextView jinyong;

    @NonNull
    public final TextView jinyong1;

    @NonNull
    public final LinearLayout jujie;

    @NonNull
    public final AppCompatEditText name;

    @NonNull
    public final AppCompatEditText number;

    @NonNull
    public final LinearLayout shenhe;

    @NonNull
    public final RoundButton tijiao;

    @NonNull
    public final LinearLayout tonguo;

    @NonNull
    public final LinearLayout weishi;

    @NonNull
    public final TextView xingm;

    @NonNull
    public final LinearLayout yishi;

    @NonNull
    public final RoundButton zaiti;

    @NonNull
    public static ActivityShimingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent means no layout params are derived and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always given to the inflater; attaching happens by addView below, which throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_shiming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShimingBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and read only after a break, so it holds exactly
        // the ID of the lookup that returned null.
        int id;
        missingId: {
            // Lookups run in alphabetical order of field name, so if both back and zaiti are
            // absent, the exception names back: the block is left at the first failure and the
            // later lookups never run.
            id = R.id.back;
            TitleBar back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.hangy;
            TextView hangy = ViewBindings.findChildViewById(rootView, id);
            if (hangy == null) {
                break missingId;
            }

            id = R.id.hangye;
            AppCompatEditText hangye = ViewBindings.findChildViewById(rootView, id);
            if (hangye == null) {
                break missingId;
            }

            id = R.id.haoma;
            TextView haoma = ViewBindings.findChildViewById(rootView, id);
            if (haoma == null) {
                break missingId;
            }

            id = R.id.huas;
            TextView huas = ViewBindings.findChildViewById(rootView, id);
            if (huas == null) {
                break missingId;
            }

            id = R.id.huashu;
            AppCompatEditText huashu = ViewBindings.findChildViewById(rootView, id);
            if (huashu == null) {
                break missingId;
            }

            id = R.id.jinyong;
            TextView jinyong = ViewBindings.findChildViewById(rootView, id);
            if (jinyong == null) {
                break missingId;
            }

            // jinyong1 is a separate ID from jinyong; each is looked up and stored on its own.
            id = R.id.jinyong1;
            TextView jinyong1 = ViewBindings.findChildViewById(rootView, id);
            if (jinyong1 == null) {
                break missingId;
            }

            id = R.id.jujie;
            LinearLayout jujie = ViewBindings.findChildViewById(rootView, id);
            if (jujie == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number;
            AppCompatEditText number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.shenhe;
            LinearLayout shenhe = ViewBindings.findChildViewById(rootView, id);
            if (shenhe == null) {
                break missingId;
            }

            id = R.id.tijiao;
            RoundButton tijiao = ViewBindings.findChildViewById(rootView, id);
            if (tijiao == null) {
                break missingId;
            }

            id = R.id.tonguo;
            LinearLayout tonguo = ViewBindings.findChildViewById(rootView, id);
            if (tonguo == null) {
                break missingId;
            }

            id = R.id.weishi;
            LinearLayout weishi = ViewBindings.findChildViewById(rootView, id);
            if (weishi == null) {
                break missingId;
            }

            id = R.id.xingm;
            TextView xingm = ViewBindings.findChildViewById(rootView, id);
            if (xingm == null) {
                break missingId;
            }

            id = R.id.yishi;
            LinearLayout yishi = ViewBindings.findChildViewById(rootView, id);
            if (yishi == null) {
                break missingId;
            }

            id = R.id.zaiti;
            RoundButton zaiti = ViewBindings.findChildViewById(rootView, id);
            if (zaiti == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast requires
            // activity_shiming's root to be a NestedScrollView.
            return new ActivityShimingBinding((NestedScrollView) rootView, back, hangy, hangye,
                    haoma, huas, huashu, jinyong, jinyong1, jujie, name, number, shenhe, tijiao,
                    tonguo, weishi, xingm, yishi, zaiti);
        }
        // getResourceName gives the full package:type/entry name of the failed ID, and the thrown
        // NullPointerException carries it, so a missing view is reported at bind time rather than
        // at first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so the only way to obtain an instance is bind, which ensures every argument is
     * non-null.
     */
    private ActivityShimingBinding(@NonNull NestedScrollView rootView, @NonNull TitleBar back,
            @NonNull TextView hangy, @NonNull AppCompatEditText hangye, @NonNull TextView haoma,
            @NonNull TextView huas, @NonNull AppCompatEditText huashu, @NonNull TextView jinyong,
            @NonNull TextView jinyong1, @NonNull LinearLayout jujie, @NonNull AppCompatEditText name,
            @NonNull AppCompatEditText number, @NonNull LinearLayout shenhe,
            @NonNull RoundButton tijiao, @NonNull LinearLayout tonguo,
            @NonNull LinearLayout weishi, @NonNull TextView xingm, @NonNull LinearLayout yishi,
            @NonNull RoundButton zaiti) {
        this.rootView = rootView;
        this.back = back;
        this.hangy = hangy;
        this.hangye = hangye;
        this.haoma = haoma;
        this.huas = huas;
        this.huashu = huashu;
        this.jinyong = jinyong;
        this.jinyong1 = jinyong1;
        this.jujie = jujie;
        this.name = name;
        this.number = number;
        this.shenhe = shenhe;
        this.tijiao = tijiao;
        this.tonguo = tonguo;
        this.weishi = weishi;
        this.xingm = xingm;
        this.yishi = yishi;
        this.zaiti = zaiti;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the stored root on every call, the same object bind received.
        return rootView;
    }

}
