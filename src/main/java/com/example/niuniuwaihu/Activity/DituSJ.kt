/*
 * Collects businesses matching a keyword from three map search services and saves them as one
 * stored record. A caiji tap starts AMap paging through doSearchQuery and onPoiSearched, with each
 * page handled by PoiResultTask on its own thread; Baidu and then Tencent searches follow when the
 * previous source returns nothing. Entries accumulate in DtList and nameList, shared with
 * PoiResultTask. wancheng, tingzhi and tingzhi2 save DtList to MMKV as JSON and reset that state.
 * A location fix on each resume, or an address pick, sets city and quyu, the area every search
 * uses.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiSearch
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityDituBinding
import com.example.niuniuwaihu.databinding.ItemBukanBinding
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.mmkv.MMKV
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.concurrent.thread

import org.json.JSONObject

import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressLoadListener
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.example.niuniuwaihu.Other.utils
import com.hjq.toast.Toaster

private fun PoiSearch.setOnGetPoiSearchResultListener(onPoiSearchListener: PoiSearch?) {

}

/**
 * Implementing the AMap POI, location, geocode and picker listener interfaces lets the activity
 * pass itself as the callback for each of those services.
 */
class DituSJ: BaseActivity<ActivityDituBinding>(),
    PoiSearch.OnPoiSearchListener, AMapLocationListener,
    OnAddressPickedListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * When true the list shows full phone numbers, otherwise masked ones; it starts false and is
     * set from the account's data_end_time once the getUser reply in onCreate arrives.
     */
    private var panduan:Boolean = false
    /**
     * Public so PoiResultTask can add markers and move the camera; onCreate and initMap both take
     * it from the same MapView.
     */
    lateinit var aMap: AMap
    private lateinit var mapView: MapView
    private lateinit var locationClient: AMapLocationClient
    private lateinit var locationOption: AMapLocationClientOption
    private lateinit var latLng: LatLng
    private lateinit var query: PoiSearch.Query
    private lateinit var poiSearch: PoiSearch
    private var addr = ""
    var keyWord = ""
    /**
     * Set only by onLocationChanged or onAddressPicked and read by all three search methods, so a
     * search needs one of those to have run first; when quyu is "全部" the searches use city
     * instead.
     */
    private lateinit var quyu:String
    private lateinit var city: String
    private lateinit var picker: AddressPicker
    /**
     * Page index for whichever source is being searched: AMap starts at 1 and PoiResultTask adds
     * one after each page, Baidu is started from 0, and Tencent from 1.
     */
    var currentPage: Int = 1
    /**
     * Set false when caiji starts a run and true again by wancheng, tingzhi and tingzhi2;
     * PoiResultTask returns once it reads true, and onBackPressed asks before leaving while it is
     * false.
     */
    var zanting:Boolean=true

    var tencentMap: TencentMap? = null
    var mBaidumap: BaiduMap? = null
    private lateinit var mBaiduPoiSearch: com.baidu.mapapi.search.poi.PoiSearch
    /**
     * tongji counts AMap entries and feeds the tiao and AMap tab labels; all three counters return
     * to 0 whenever a run is saved.
     */
    var Bdtongji=0
    var tongji=0
    var Txtongji=0

    //存储data数据
    data class ditu(
        var name: String,
        var phone: String,
        var addr: String,
        var daochu: Boolean,
        var xuanzhong: Boolean,
        var daihu: Boolean
    )

    /**
     * One row of the visible list, holding just the name and phone that MyAdapter shows.
     */
    data class name(var name: String, var phone: String)

    /**
     * Every collected record, written out as JSON by the save routines; PoiResultTask adds to it
     * from its worker thread and skips any POI whose title is already here.
     */
    val DtList: MutableList<ditu> = mutableListOf()

    // 列表数据
    val nameList: MutableList<name> = mutableListOf()
    private lateinit var myAdapter: MyAdapter


    /**
     * Inner so it reads the activity's nameList and panduan directly; the row count is
     * nameList.size, so it must be notified after nameList changes.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {

        override fun getItemCount(): Int {
            return nameList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // The field is overwritten on every call, but each holder keeps its own binding and
            // onBindViewHolder uses only holder.bind.
            bind = ItemBukanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(bind)
        }

        private lateinit var bind: ItemBukanBinding

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.name.text = nameList[position].name

            // Masking keeps the first three characters and everything from index 7 on: an
            // 11-character value ABCDEFGHIJK shows as ABC****HIJK. It applies only to numbers of
            // at least 8 characters.
            if (!panduan){
                if (nameList[position].phone.length>=8){
                    val start = nameList[position].phone.substring(0, 3)

                    val end = nameList[position].phone.substring(7)

                    //截取部分电话号码 添加****

                    val maskedString = "$start****$end"
                    holder.bind.phone.text = maskedString
                }
            }else{
                holder.bind.phone.text = nameList[position].phone
            }

        }
    }

    class MyViewHolder(val bind: ItemBukanBinding) : RecyclerView.ViewHolder(bind.root)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Pushes the toolbar content below the status bar: top padding is the status bar height
         * plus 28, with 32 on the other sides.
         */
        var height = utils.getStatusBarHeight(this)
        height += 28
        binding.tbar.setPadding(32,height,32,32)
        
        /**
         * The activity is the click listener for all these views; onClick tells them apart by
         * comparing the view.
         */
        binding.back.setOnClickListener(this)
        binding.caiji.setOnClickListener(this)
        binding.jilu.setOnClickListener(this)
        binding.shengshi.setOnClickListener(this)
        binding.rbgdMap.setOnClickListener(this)
        binding.rbbdMap.setOnClickListener(this)
        binding.rbtxMap.setOnClickListener(this)


        /**
         * One Baidu search instance for the activity's life, reused by every BdSearchQuery call
         * and released in onDestroy.
         */
        mBaiduPoiSearch = com.baidu.mapapi.search.poi.PoiSearch.newInstance()

        mBaidumap = binding.bmapView.map
        tencentMap = binding.tencentMap.map
        //==========================初始化地区选择控件
        picker = AddressPicker(this)
        //设置默认选中的级别
        picker.setAddressMode(0)
        //地址选择器处于每一级时，点击
        picker.setOnAddressPickedListener (this)
        //==========================高德地图位置定位控件
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(
            this, true, true
        )

        /**
         * The AMap SDK needs these privacy calls before an AMapLocationClient is built; initMap
         * builds one from onResume, which comes after this.
         */
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(this, true)

        aMap = binding.mapView.map
        mapView = binding.mapView
        /**
         * The AMap MapView must receive the activity's lifecycle calls, starting with this one;
         * onPause, onResume and onDestroy forward the rest.
         */
        mapView.onCreate(savedInstanceState)
        //高德地图位置定位控件===========


        binding.sbFindSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checked shows the result list and hides all three maps; unchecked brings back
                // only the AMap view, whichever tab was selected.
                binding.sbFindSwitch.setBackColorRes(R.color.cise)
                binding.list.visibility = View.VISIBLE
                binding.mapView.visibility = View.GONE
                binding.bmapView.visibility = View.GONE
                binding.tencentMap.visibility = View.GONE
            } else {
                binding.sbFindSwitch.setBackColorRes(R.color.huise)
                binding.list.visibility = View.GONE
                binding.mapView.visibility = View.VISIBLE
                binding.bmapView.visibility = View.GONE
                binding.tencentMap.visibility = View.GONE
            }
        }

        //列表添加管理器
        binding.list.layoutManager = LinearLayoutManager(this)

        myAdapter = MyAdapter()

        binding.list.adapter = myAdapter

        picker.setOnAddressLoadListener(DituAddressListener())

        // 从 assets 读取地址数据
        val dataSource: AssetAddressLoader = AssetAddressLoader(this, "china_address.json")
        /**
         * The loader reads the china_address.json asset; it is registered with the picker together
         * with this parser and then asked to load.
         */
        val formatter: AddressJsonParser = AddressJsonParser()
        //设置地址数据源和解析器
        picker.setAddressLoader(dataSource, formatter)
        //加载地址数据
        dataSource.loadJson(picker, formatter)
        /**
         * Asks the server for the account and sets panduan from data.data_end_time; until this
         * reply arrives panduan keeps false. The !! throws when the reply has no data object.
         */
        scopeNetLife {
            val result = Post<String>(Api.getUser, block = SessionParams).await()
            val jsonObject = JSONObject(result)
            val dataObject = jsonObject.optJSONObject("data")!!
            val endTime = dataObject.optString("data_end_time")


                // An empty end time leaves numbers masked.
                if(endTime.isEmpty()){
                    panduan=false
                }else{
                    // 获取当前时间
                    val currentDate = Date()

                    // 格式化当前时间
                    val currentFormattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(currentDate)
                    // Compared as strings, which follows date order when endTime starts with a
                    // yyyy-MM-dd date, because that format is fixed-width with the year first; any
                    // later day gives a positive result and masks numbers, while the end day
                    // itself keeps them unmasked.
                    val expirationDate =
                        endTime

                    // 比较当前时间与过期时间
                    if (currentFormattedDate.compareTo(expirationDate) > 0) {
                        panduan=false
                    } else {
                        panduan=true
                    }
                }



        }

        /**
         * Hides the built-in zoom controls on the AMap and Baidu maps and the Baidu scale bar.
         */
        binding.mapView.map.uiSettings.isZoomControlsEnabled = false
        binding.bmapView.showScaleControl(false)
        binding.bmapView.showZoomControls(false)
    }


    /**
     * Builds a one-shot, high-accuracy location request that also returns an address and waits for
     * the newest fix, with onLocationChanged as its listener. onResume calls it each time, so
     * every return to the screen creates a new client and fires one more fix.
     */
    private fun initMap() {
        //标准之地图（显示矢量地图数据的基础地图类）
        aMap = mapView.map
        //高德位置设置
        locationOption = AMapLocationClientOption()

        //定位模式
        locationOption.setLocationMode(
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)//高精度模式

        //是否返回地址描述
        locationOption.setNeedAddress(true)

        //单次定位
        locationOption.setOnceLocation(true)

        // 设置是否返回最新定位
        locationOption.setOnceLocationLatest(true)

        //创建定位类型
        locationClient = AMapLocationClient(this)

        //为高德地图定位配置设定位置信息
        locationClient.setLocationOption(locationOption)

        //为高德地图定位配置添加定位监听
        locationClient.setLocationListener(this)

        //高德地图位置开始
        locationClient.startLocation()


    }
    private fun sHA1(context: Context): String? {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val cert = info.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey.indices) {
                val appendString: String = Integer.toHexString(0xFF and publicKey[i].toInt())
                    .uppercase()
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result = hexString.toString()
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Starts one AMap keyword search within quyu, or within city when quyu is "全部", at currentPage
     * with 20 results per page. The Query is kept in the query field so onPoiSearched can drop
     * replies to an earlier request; each call replaces poiSearch.
     */
    fun doSearchQuery() {
        if (quyu == "全部"){
            query = PoiSearch.Query(keyWord, "", city)
        }else{
            query = PoiSearch.Query(keyWord, "", quyu)
        }

        query.pageSize = 20 //设置每页展示条数
        query.pageNum = currentPage //当前请求的页面
        try {
            // 构造PoiSearch对象
            poiSearch = PoiSearch(this, query).apply {
                //设置结果监听
                setOnPoiSearchListener(this@DituSJ)
                //异步搜索
                searchPOIAsyn()
            }
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }
    /**
     * A null location is ignored. The fix becomes the search area and fills diqu and the picker
     * defaults, then the AMap, Baidu and Tencent maps are centred on it (zoom 11, 16 and 15) and
     * each gets a marker, so every fix adds another marker.
     */
    override fun onLocationChanged(maplocation: AMapLocation?) {
        maplocation?.let { amapLocation ->

            val weidu = amapLocation.latitude
            val jingdu = amapLocation.longitude


            latLng = LatLng(amapLocation.latitude, amapLocation.longitude)
            city = amapLocation.city
            quyu=amapLocation.district
            val name = amapLocation.poiName //名字
            // The label prefix 地区： is three characters, which the save routines strip with
            // subSequence(3, ...) to recover the area text.
            binding.diqu.text="地区："+amapLocation.province+ city + amapLocation.district

            picker.setDefaultValue(amapLocation.province,city,amapLocation.district)

            addr = name
            aMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, 11f
                )
            )
            aMap.addMarker(
                MarkerOptions().apply {
                    position(latLng)
                    title("当前位置")
                    visible(true)
                    icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.dingwei
                            )
                        )
                    )
                }

            )

            //百度地图开始=============
            // 设置地图中心点
            val center = com.baidu.mapapi.model.LatLng(weidu,jingdu)
            val mapStatus = MapStatus.Builder()
                .target(center) // 设置中心点
                .zoom(16f) // 设置缩放级别
                .build()
            val mapStatusUpdate: MapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus)

            //设置自定义覆盖物
            val bitmap: BitmapDescriptor =
                com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(R.mipmap.dingwei)
            //创建MarkerOptions,用于显示定位图标
            val marker = com.baidu.mapapi.map.MarkerOptions()
                .position(center)
                .icon(bitmap)
                .draggable(true)
                .flat(true)
            mBaidumap!!.addOverlay(marker)
            //设置地图状态
            mBaidumap!!.setMapStatus(mapStatusUpdate)
            //百度地图结束

            //腾讯地图开始=========
            // 设置地图中心点和缩放级别
            val tencentCenter = com.tencent.tencentmap.mapsdk.maps.model.LatLng(weidu,jingdu)
            val cameraUpdate = com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory.newCameraPosition(
                CameraPosition(tencentCenter, 15f, 0f, 0f) // 中心点、缩放级别、倾斜角度、旋转角度
            )

            // 添加标记
            val markerPosition = com.tencent.tencentmap.mapsdk.maps.model.LatLng(weidu,jingdu)
            tencentMap!!.addMarker(
                com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions()
                .position(markerPosition)
                .title(amapLocation.poiName)
                .snippet(amapLocation.address)
            )

            // 移动地图到指定位置
            tencentMap!!.moveCamera(cameraUpdate)

        }
    }

    /**
     * poi数据查询回调方法
     */

    override fun onPoiSearched(result: com.amap.api.services.poisearch.PoiResult, rcode: Int) {
        // Only rcode 1000 goes on; any other code is only shown as a toast.
        if (rcode == 1000) {//返回成功
            if (result.query != null) { //搜索poi的结果
                // Comparing with the stored query drops replies that belong to an earlier
                // doSearchQuery call.
                if (result.query == query) { //是否是同一条
                    val pois = result.pois

                    // An empty AMap page hands over to Baidu from its first page (0). The sources run in the
                    // order AMap, Baidu, Tencent, and then wancheng saves the results.
                    if (pois.size == 0){
                        currentPage=0
                        BdSearchQuery()
                    }
                    // The task also starts for an empty page; it then adds nothing and requests no
                    // further AMap page, leaving the Baidu search as the only continuation.
                    thread(block = PoiResultTask(this, pois))

                }
            }
        } else {
            Toaster.show("错误代码"+rcode)
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {

    }

    /**
     * On success it takes the first geocoded match, centres the AMap view on it at zoom 11 and
     * adds a marker there; an empty match list shows a toast, and other rcode values are ignored.
     */
    override fun onGeocodeSearched(result: GeocodeResult, rcode: Int) {
        //解析result获取坐标信息
        if (rcode == 1000) {
            if (result.geocodeAddressList != null && result.geocodeAddressList.size > 0) {
                val address = result.geocodeAddressList[0]
                val weidu = address.latLonPoint.latitude
                val jingdu = address.latLonPoint.longitude
                //得到区域编码
                val adcode = address.adcode
                //定义当前位置
                val latLng = LatLng(weidu, jingdu)
                //Zoom地图缩放级别（范围为3-20）属于相对地理坐标的显示缩放级别
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        11f
                    )
                )
                aMap.addMarker(
                    MarkerOptions().apply {
                        position(latLng)
                        title("当前位置")
                        visible(true)
                        icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.dingwei
                                )
                            )
                        )
                    }

                )

            }else Toaster.show("地址名出错")
        }

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Registers a fresh result listener on the shared Baidu search instance each call, then
     * searches one page at currentPage within quyu, or within city when quyu is "全部". A non-empty
     * page goes to BdPoiResultAction on a new thread; an empty page or any error resets
     * currentPage to 1 and moves on to TxSearchQuery.
     */
    fun BdSearchQuery() {
        mBaiduPoiSearch.setOnGetPoiSearchResultListener(object :
            OnGetPoiSearchResultListener {
            @SuppressLint("SuspiciousIndentation")
            override fun onGetPoiResult(result: PoiResult?) {

                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if(result.allPoi.isNotEmpty()){
                        val allPoi: List<PoiInfo> = result.allPoi
                        thread(block = BdPoiResultAction(allPoi, false, this@DituSJ))


                    }else{
                        // Tencent paging starts at 1, so the counter is reset before handing over.
                        currentPage = 1
                        TxSearchQuery()
                    }

                }else{
                    currentPage = 1
                    TxSearchQuery()
                }
            }
            override fun onGetPoiDetailResult(result: PoiDetailResult?) {
                TODO("Not yet implemented")
            }

            override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
                TODO("Not yet implemented")
            }

            override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
                TODO("Not yet implemented")
            }
        })
        if (quyu == "全部"){
            val poiCitySearchOption: PoiCitySearchOption = PoiCitySearchOption()
                .city(city)
                .keyword(keyWord)
                .pageNum(currentPage)
                .scope(2)
            mBaiduPoiSearch.searchInCity(poiCitySearchOption)
        }else{
            val poiCitySearchOption: PoiCitySearchOption = PoiCitySearchOption()
                .city(quyu)
                .keyword(keyWord)
                .pageNum(currentPage)
                .scope(2)
            mBaiduPoiSearch.searchInCity(poiCitySearchOption)
        }
    }

    /**
     * Searches one Tencent page at currentPage within quyu, or city when quyu is "全部";
     * autoExtend(false) keeps results inside that region. A non-empty page goes to
     * TxSearchResultAction on a new thread, while a null reply, null data or empty data resets
     * currentPage and calls wancheng. A failed request only shows the response text.
     */
    fun TxSearchQuery(){
        val dizhi: String
        if (quyu == "全部") {
            dizhi = city
        }else{
            dizhi = quyu
        }
        val tencentSearch = TencentSearch(this)
        // 创建搜索参数
        val searchParam = SearchParam(keyWord, SearchParam.Region(dizhi).autoExtend(false))// 可以指定区域过滤
        searchParam.pageIndex(currentPage)

        // 执行搜索
        tencentSearch.search(searchParam, object : HttpResponseListener<BaseObject> {
            override fun onFailure(statusCode: Int, responseString: String?, throwable: Throwable?) {
                // 请求失败处理
                Toaster.show(responseString)
            }

            override fun onSuccess(statusCode: Int, obj: BaseObject?) {
                if (obj != null) {
                    // 转为响应结果对象
                    val response = obj as SearchResultObject
                    if (response.data != null) {
                        if (!response.data.isEmpty()) {
                            thread(block = TxSearchResultAction(response, false, this@DituSJ))
                        }else{
                            currentPage = 1

                            wancheng()
                        }
                    } else {
                        currentPage = 1
                        wancheng()

                    }
                } else {
                    currentPage = 1
                    wancheng()

                }
            }
        })
    }

    /**
     * Ends a run: zanting goes true, the labels are reset on the UI thread, and DtList is saved to
     * MMKV under a key built from the time, keyWord, area and entry count. Counters and both lists
     * are then cleared and Jieguo is opened with that key.
     */
    private fun wancheng(){
        zanting=true
        runOnUiThread {
            //采集完成重置
            binding.tiao.text="0"
            binding.rbgdMap.text = "高德(0)"
            binding.rbbdMap.text = "百度(0)"
            binding.rbtxMap.text = "腾讯(0)"
            binding.caiji.text = "开始采集"
        }
        //当前时间
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The time has one-second resolution, and diqu drops the three-character label prefix,
        // leaving the province, city and district text.
        val currentTime = sdf.format(Date())


        // 将数据存储并格式化
        //地区
        val diqu:String? =
            binding.diqu.text?.subSequence(3, binding.diqu.text.length)?.toString()

        //数据总数
        val dataZshu = DtList.size.toString()
        // 将列表转换为 JSON 字符串
        val json = Gson().toJson(DtList)
        // 将 JSON 字符串保存到 MMKV


        // 定义存储的 Key
        val key = "ditu,$currentTime,$keyWord,$diqu,$dataZshu"
        // The key reads ditu,<yyyy-MM-dd HH:mm:ss>,<keyWord>,<area>,<count>, so keyWord hotel with
        // 12 entries ends in ",hotel,<area>,12"; the count is taken before DtList is cleared. MMKV
        // keeps one value per key, so an identical key replaces the earlier record.
        MMKV.defaultMMKV().encode(key, json)

        // 从 MMKV 获取保存的 JSON 字符串
        val retrievedJson = MMKV.defaultMMKV().decodeString(key)

        // 将 JSON 字符串转换回 List<ditu>
        val databaseList: MutableList<ditu> = Gson().fromJson(retrievedJson, DituListType().type)
        // Counters and lists are emptied only after the JSON is written, so the stored record
        // holds the whole run.
        tongji=0
        Bdtongji=0
        Txtongji=0
        DtList.clear()
        nameList.clear()

        binding.list.adapter?.notifyDataSetChanged()
        // Jieguo receives the storage key as id, type "1" and the keyword as title.
        startActivity(
            Intent(this, Jieguo::class.java)
                .putExtra("id", key)
                .putExtra("type", "1")
                .putExtra("title", keyWord)
        )
    }
    /**
     * Shows the picked province, city and county in diqu and as the picker's title and defaults,
     * makes city and county the search area, and geocodes the combined name within that city so
     * onGeocodeSearched can move the map there.
     */
    override fun onAddressPicked(province: ProvinceEntity, city: CityEntity, county: CountyEntity) {
        val name = "${province.name}${city.name}${county.name}"
        binding.diqu.text = "地区："+ "${province.name}${city.name}${county.name}"
        picker.setTitle("${province.name}${city.name}${county.name}")
        picker.setDefaultValue(province.name,city.name,county.name)



        // The parameter city shadows the field, so this.city is needed to store the picked name.
        this.city=city.name
        quyu=county.name


        val geocoderSearch = GeocodeSearch(this)
        // 设置搜索监听
        geocoderSearch.setOnGeocodeSearchListener(this)

        // 设置地理编码请求参数
        val geocodeQuery = GeocodeQuery(name, city.name)


        geocoderSearch.getFromLocationNameAsyn(geocodeQuery)

    }


    /**
     * While zanting is false, Back opens the tingzhi dialog instead of leaving.
     */
    override fun onBackPressed() {
        if (!zanting){
            tingzhi()
            return
        }
        super.onBackPressed()
    }
    /**
     * Confirm dialog for leaving mid-run; it cannot be dismissed outside its buttons. Confirming
     * stops the run, saves what was collected under the same key format as wancheng and clears the
     * lists, but opens no result screen and leaves the tab labels as they are.
     */
    private fun tingzhi(){
        MaterialDialog.Builder(this)
            .title(getString(R.string.tishi))
            .content("数据采集中，确认离开吗?")
            .positiveText("确定")
            .positiveColor(
                ContextCompat.getColor(this, R.color.cise)
            ).negativeText("取消")
            .negativeColor(
                ContextCompat.getColor(this, R.color.common_text_hint_color)
            ).cancelable(false)
            .onPositive { _: MaterialDialog?, _: DialogAction? ->
                zanting=true
                //点击了确定
                binding.tiao.text="0"
                binding.caiji.text = "开始采集"
                //当前时间
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val currentTime = sdf.format(Date())


                // 将数据存储并格式化
                //地区
                val diqu:String? =
                    binding.diqu.text?.subSequence(3, binding.diqu.text.length)?.toString()

                //数据总数
                val dataZshu = DtList.size.toString()
                // 将列表转换为 JSON 字符串
                val json = Gson().toJson(DtList)
                // 将 JSON 字符串保存到 MMKV


                // 定义存储的 Key
                val key = "ditu,$currentTime,$keyWord,$diqu,$dataZshu"
                MMKV.defaultMMKV().encode(key, json)

                // 从 MMKV 获取保存的 JSON 字符串
                val retrievedJson = MMKV.defaultMMKV().decodeString(key)

                // 将 JSON 字符串转换回 List<ditu>
                val databaseList: MutableList<ditu> = Gson().fromJson(retrievedJson, DituListType().type)
                tongji=0
                Bdtongji=0
                Txtongji=0
                DtList.clear()

                binding.list.adapter?.notifyDataSetChanged()
                nameList.clear()

                // zanting is true by now, so this call goes through to the default Back behaviour
                // and closes the screen.
                onBackPressed()
            }
            .show()
    }
    /**
     * Same confirm dialog, used when caiji is tapped during a run: confirming saves like wancheng,
     * resets the tab labels and opens Jieguo with the stored key, without finishing this screen.
     */
    private fun tingzhi2(){
        MaterialDialog.Builder(this)
            .title(getString(R.string.tishi))
            .content("数据采集中，确认离开吗?")
            .positiveText("确定")
            .positiveColor(
                ContextCompat.getColor(this, R.color.cise)
            ).negativeText("取消")
            .negativeColor(
                ContextCompat.getColor(this, R.color.common_text_hint_color)
            ).cancelable(false)
            .onPositive { _: MaterialDialog?, _: DialogAction? ->
                //点击了确定
                //当前时间
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val currentTime = sdf.format(Date())


                // Setting zanting makes the running PoiResultTask return at its next check after
                // an entry.
                zanting=true
                binding.caiji.text = "开始采集"



                // 将数据存储并格式化
                //地区
                val diqu:String? =
                    binding.diqu.text?.subSequence(3, binding.diqu.text.length)?.toString()

                //数据总数
                val dataZshu = DtList.size.toString()
                // 将列表转换为 JSON 字符串
                val json = Gson().toJson(DtList)
                // 将 JSON 字符串保存到 MMKV


                // 定义存储的 Key
                val key = "ditu,$currentTime,$keyWord,$diqu,$dataZshu"
                MMKV.defaultMMKV().encode(key, json)

                // 从 MMKV 获取保存的 JSON 字符串
                val retrievedJson = MMKV.defaultMMKV().decodeString(key)

                // 将 JSON 字符串转换回 List<ditu>
                val databaseList: MutableList<ditu> = Gson().fromJson(retrievedJson, DituListType().type)
                tongji=0
                Bdtongji=0
                Txtongji=0
                DtList.clear()
                nameList.clear()

                binding.list.adapter?.notifyDataSetChanged()
                runOnUiThread{
                    binding.tiao.text="0"
                    binding.rbgdMap.text = "高德(0)"
                    binding.rbbdMap.text = "百度(0)"
                    binding.rbtxMap.text = "腾讯(0)"
                }
                startActivity(
                    Intent(this, Jieguo::class.java)
                        .putExtra("id", key)
                        .putExtra("type", "1")
                        .putExtra("title", keyWord)
                )
            }
            .show()
    }
    
    //按钮点击事件
    override fun onClick(v: View) {
        
        // The keyword is re-read on every tap, and the button's label doubles as the run state:
        // 开始采集 means idle, so changing that text in only one place breaks the toggle. An empty
        // keyword only shows a toast; otherwise zanting goes false, the AMap search starts and the
        // label changes.
        if (v == binding.caiji) {

            //点击开始搜索
            keyWord= binding.inputEdittext.text.toString()
            if (binding.caiji.text=="开始采集"){
                if (keyWord.isEmpty()){

                    Toaster.show("请输入搜索关键字")
                }else{
                    zanting=false

                    //调起查询
                    doSearchQuery()
                    
                    //查询请求
                    binding.caiji.text = "采集中...(点击停止)"
                    // Reports the keyword to the server with DituKeywordParams; the reply is not
                    // read.
                    scopeNetLife {
                        Post<String>(Api.searchNotify, block = DituKeywordParams(this@DituSJ)).await()
                    }
                }
            }else{
                //停止===========
                tingzhi2()

            }
            
            
        } else if (v == binding.rbgdMap) {
            // Each tab shows one map view, hides the list and the other two maps, and highlights
            // its own button with the cise background and white text while the others go back to
            // white.
            binding.list.visibility=View.GONE
            binding.mapView.visibility= View.VISIBLE
            binding.bmapView.visibility= View.GONE
            binding.tencentMap.visibility= View.GONE

            binding.rbbdMap.setBackgroundResource(R.color.white)
            binding.rbbdMap.setTextColor(ContextCompat.getColor(this, R.color.common_icon_color))
            binding.rbtxMap.setBackgroundResource(R.color.white)
            binding.rbtxMap.setTextColor(ContextCompat.getColor(this, R.color.common_icon_color))
            binding.rbgdMap.setBackgroundResource(R.color.cise)
            binding.rbgdMap.setTextColor(ContextCompat.getColor(this, R.color.white))


        } else if (v == binding.rbbdMap) {
            binding.list.visibility=View.GONE
            binding.mapView.visibility= View.GONE
            binding.bmapView.visibility= View.VISIBLE
            binding.tencentMap.visibility= View.GONE

            binding.rbbdMap.setBackgroundResource(R.color.cise)
            binding.rbbdMap.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.rbgdMap.setBackgroundResource(R.color.white)
            binding.rbgdMap.setTextColor(ContextCompat.getColor(this, R.color.common_icon_color))
            binding.rbtxMap.setBackgroundResource(R.color.white)
            binding.rbtxMap.setTextColor(ContextCompat.getColor(this, R.color.common_icon_color))


        } else if (v == binding.rbtxMap) {
            binding.list.visibility=View.GONE
            binding.mapView.visibility= View.GONE
            binding.bmapView.visibility= View.GONE
            binding.tencentMap.visibility= View.VISIBLE


            binding.rbtxMap.setBackgroundResource(R.color.cise)
            binding.rbtxMap.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.rbgdMap.setBackgroundResource(R.color.white)
            binding.rbgdMap.setTextColor(ContextCompat.getColor(this, R.color.common_icon_color))
            binding.rbbdMap.setBackgroundResource(R.color.white)
            binding.rbbdMap.setTextColor(ContextCompat.getColor(this, R.color.common_icon_color))


        }else if (v == binding.jilu) {
            startActivity(
                Intent(this, CjJilu::class.java)
            )
        }else if (v == binding.back) {
            onBackPressed()
        }else if (v == binding.shengshi) {

            // 联动选中时把三级名称显示在标题上
            picker.wheelLayout.setOnLinkageSelectedListener { first, second, third ->
                picker.titleView.text = String.format(
                    "%s%s%s",
                    picker.firstWheelView.formatItem(first),
                    picker.secondWheelView.formatItem(second),
                    picker.thirdWheelView.formatItem(third)
                )
            }
            // The linkage listener above is replaced on each tap; it writes the three selected
            // wheel items into the picker title as the user scrolls.
            picker.show() // 显示对话框
        }
    }

    /**
     * All three map views are forwarded the activity's pause and resume, as their SDKs require.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
        binding.bmapView.onPause()
        binding.tencentMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        binding.bmapView.onResume()
        binding.tencentMap.onResume()
        // initMap runs after the maps resume, so each return to the screen asks for a fresh fix.
        initMap()
    }

    /**
     * Releases the AMap view, the shared Baidu search, the location client made by initMap, and
     * the Tencent map.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁地图
        mapView.onDestroy()
        // 释放检索实例
        mBaiduPoiSearch.destroy()
        // 销毁地图时销毁定位
        locationClient.onDestroy()
        binding.tencentMap.onDestroy()

    }


}
