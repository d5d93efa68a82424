/*
 * Wraps an AdWorker, passing almost every call and property read through to it and returning a
 * fixed fallback when it is null, and adds a risk-control layer for reward-video ads. When
 * SceneAdSdkExt reports risk control enabled, load and loadPushCacheSafe first ask isAdAllowed,
 * which reads flags and a per-date show counter from shared preferences. If the position is a
 * reward-video position and the ad is not allowed, they report a failure to the listener and call
 * saveUserRiskInfo instead of loading. The AdListenerAdapter built in init passes each callback on
 * to whatever adListener is current at that moment. On a reward-video show it also registers the
 * gyroscope ShakeListener, records the date time and raises the counter; on close it unregisters
 * the sensor and reports a risk event. destroy is the only other place that unregisters the
 * gyroscope listener.
 */
package com.xm.ark.ext

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import com.xm.ark.adcore.ad.data.AdInfo
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean
import com.xm.ark.adcore.ad.listener.AdListenerAdapter
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.ad.source.AdSource
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.EventTracker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.sp.SharePrefenceUtils
import com.obraren.step_obraren.StringDecoder

import com.xm.ark.ext.risk.DateTimeManager
import com.xm.ark.ext.risk.OnAngleChangedListener
import com.xm.ark.ext.risk.RiskEventReporter
import com.xm.ark.ext.risk.ShakeListener

import org.json.JSONException
import org.json.JSONObject

class AdWorkerExt @JvmOverloads constructor(
    context: Context?,
    request: SceneAdRequest,
    params: AdWorkerParams? = null,
    adListener: IAdListenerExt? = null
) : OnAngleChangedListener {
    /**
     * init always assigns this, but as a public var it can be set to null from outside, so every
     * member checks it before passing a call on.
     */
    @JvmField
    var adWorker: AdWorker? = null
    /**
     * The inner adapter reads this field each time a callback fires, so a listener set later
     * through setAdListener receives all later callbacks.
     */
    @JvmField
    var adListener: IAdListenerExt? = null
    /**
     * When this is null, load and loadPushCacheSafe do nothing at all, not even report a failure.
     */
    @JvmField
    var appContext: Context? = null
    /**
     * Taken from the request in init; used to decide whether this worker serves a reward-video
     * position.
     */
    @JvmField
    var adProductId: String? = null
    /**
     * Opened once in init and used by onAngleXChanged and the load and close callbacks;
     * isAdAllowed, onAdShowed and saveUserRiskInfo each open their own SharePrefenceUtils instance
     * instead.
     */
    @JvmField
    var prefs: SharePrefenceUtils
    /**
     * Created in init with this class as its angle callback; its sensorManager is filled lazily in
     * onAdShowed, set back to null in onAdClosed, and unregistered in destroy.
     */
    @JvmField
    var shakeListener: ShakeListener
    /**
     * Passes the count through to the worker; without a worker the call is a no-op.
     */
    fun addAdLoadedSuccessCount(adSource: String?) {
        if (adWorker != null) {
            adWorker!!.addAdLoadedSuccessCount(adSource)
        }
        if (3.0 > Math.random()) {
            java.lang.System.out.println("code to eat roast chicken")
        }
    }

    fun addUnitRequestNum(adSource: String?) {
        if (adWorker != null) {
            adWorker!!.addUnitRequestNum(adSource)
        }
    }

    /**
     * With no worker this returns true, so a caller treats a missing worker the same as every
     * loader having failed.
     */
    fun allAdLoaderLoadError(): Boolean {
        return if (adWorker != null) {
            val allError = adWorker!!.allAdLoaderLoadError()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            allError
        } else {
            true
        }
    }

    /**
     * Returns the worker's combined message, or null when there is no worker.
     */
    fun appendDebugMessage(message: String?): String? {
        return if (adWorker != null) {
            val debugMessage = adWorker!!.appendDebugMessage(message)
            if (3.0 > Math.random()) {
                java.lang.System.out.println("code to eat roast chicken")
            }
            debugMessage
        } else {
            java.lang.System.out.println("i will go to cinema but not a kfc")
            null
        }
    }

    /**
     * Only passes close through; unlike destroy, it leaves the gyroscope listener registered.
     */
    fun close() {
        if (adWorker != null) {
            adWorker!!.close()
        }
    }

    /**
     * Destroys the worker first, then releases the sensor, so a reward video that was never closed
     * does not keep the gyroscope registered.
     */
    fun destroy() {
        if (adWorker != null) {
            adWorker!!.destroy()
        }
        // 关闭陀螺仪监听
        shakeListener.sensorManager?.unregisterListener(shakeListener)
        if (3.0 > Math.random()) {
            java.lang.System.out.println("code to eat roast chicken")
        }
    }

    /**
     * 判断是否允许加载广告
     */
    fun isAdAllowed(): Boolean {
        // Checks run in a fixed order and the first match wins: shake flag, then first-launch
        // flag, then the max count, then today's count. All four values come from a preferences
        // file opened just for this call.
        val prefs =
            SharePrefenceUtils(appContext, StringDecoder.decode(""))
        val maxShowTimes =
            prefs.getInt(StringDecoder.decode(""))
        val showTimes = prefs.getInt(SceneAdSdkExt.getDateTimeKey())
        val touchShake =
            prefs.getBoolean(StringDecoder.decode(""))
        val isFirstLaunch =
            prefs.getBoolean(StringDecoder.decode(""))

        // A set shake flag blocks the ad even on first launch and even when today's count is under
        // the limit.
        if (touchShake) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return false
        }
        // First launch allows the ad whatever the counter says.
        if (isFirstLaunch) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return true
        }
        StringDecoder.decode("")
        // A max of zero or less means no daily limit, so any count is allowed.
        if (maxShowTimes <= 0) {
            StringDecoder.decode("")
            return true
        }
        // Example: max 3 and 2 shows today gives 2 < 3, so the ad is allowed; at 3 shows the test
        // fails and the method returns false.
        if (showTimes < maxShowTimes) {
            StringDecoder.decode("")
            return true
        }
        StringDecoder.decode("")
        if (3.0 > Math.random()) {
            java.lang.System.out.println("code to eat roast chicken")
        }
        return false
    }

    /**
     * Returns the same object as the adListener field.
     */
    val aDListener: IAdListenerExt?
        get() {
            val listener = adListener
            return listener
        }
    /**
     * Null when there is no worker or no loader has succeeded; getSucceedLoader is called twice,
     * once for the check and once for the read.
     */
    val adInfo: AdInfo?
        get() {
            val info = if (adWorker != null && adWorker!!.getSucceedLoader() != null) adWorker!!.getSucceedLoader()
                .getAdInfo() else null
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return info
        }
    /**
     * Falls back to 0 groups when there is no worker.
     */
    val adLoaderStratifyGroupCount: Int
        get() = if (adWorker != null) {
            val count = adWorker!!.getAdLoaderStratifyGroupCount()
            count
        } else {
            if (3.0 > Math.random()) {
                java.lang.System.out.println("code to eat roast chicken")
            }
            0
        }
    /**
     * Falls back to type 0 when there is no worker.
     */
    val adPositionType: Int
        get() {
            val type = if (adWorker != null) adWorker!!.getAdPositionType() else 0
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return type
        }
    val adSource: AdSource?
        get() = if (adWorker != null) {
            val source = adWorker!!.getAdSource()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            source
        } else {
            if (3.0 > Math.random()) {
                java.lang.System.out.println("code to eat roast chicken")
            }
            null
        }
    val cacheKey: String?
        get() {
            val key = if (adWorker != null) adWorker!!.getCacheKey() else null
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return key
        }
    val debugMessage: String?
        get() = if (adWorker != null) {
            val message = adWorker!!.getDebugMessage()
            message
        } else {
            java.lang.System.out.println("i will go to cinema but not a kfc")
            null
        }
    val highEcpmPoolCacheKey: String?
        get() = if (adWorker != null) {
            val key = adWorker!!.getHighEcpmPoolCacheKey()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            key
        } else {
            null
        }
    val loadMode: String?
        get() = if (adWorker != null) {
            val mode = adWorker!!.getLoadMode()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            mode
        } else {
            null
        }
    /**
     * Without a worker this returns 0.0, not null, even though the type is nullable; with a
     * worker, the worker's value is returned unchanged.
     */
    val lowestEcmp: Double?
        get() = if (adWorker != null) {
            val ecpm = adWorker!!.getLowestEcmp()
            ecpm
        } else {
            val ecpm: Double? = 0.0
            java.lang.System.out.println("i will go to cinema but not a kfc")
            ecpm
        }
    val normalCacheKey: String?
        get() = if (adWorker != null) {
            val key = adWorker!!.getNormalCacheKey()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            key
        } else {
            null
        }
    /**
     * Returns the worker's params, not the params argument passed to this class's constructor.
     */
    val params: AdWorkerParams?
        get() {
            val workerParams = if (adWorker != null) adWorker!!.getParams() else null
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return workerParams
        }
    val position: String?
        get() {
            val adPosition = if (adWorker != null) adWorker!!.getPosition() else null
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return adPosition
        }
    val succeedLoader: AdLoader?
        get() = if (adWorker != null) {
            val loader = adWorker!!.getSucceedLoader()
            loader
        } else {
            null
        }

    /**
     * Returns 0 requests for any source when there is no worker.
     */
    fun getUnitRequestNum(adSource: String?): Int {
        return if (adWorker != null) {
            val requestNum = adWorker!!.getUnitRequestNum(adSource)
            if (3.0 > Math.random()) {
                java.lang.System.out.println("code to eat roast chicken")
            }
            requestNum
        } else {
            java.lang.System.out.println("i will go to cinema but not a kfc")
            0
        }
    }

    /**
     * Null when there is no worker.
     */
    fun getUnitRequestType(adSource: String?): String? {
        return if (adWorker != null) {
            val requestType = adWorker!!.getUnitRequestType(adSource)
            requestType
        } else {
            null
        }
    }

    val vAdPosId: String?
        get() = if (adWorker != null) {
            val posId = adWorker!!.getVAdPosId()
            posId
        } else {
            java.lang.System.out.println("i will go to cinema but not a kfc")
            null
        }
    /**
     * This flag and the boolean properties after it all fall back to false when there is no
     * worker.
     */
    val isCacheMode: Boolean
        get() {
            val cacheMode = if (adWorker != null) adWorker!!.isCacheMode() else false
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return cacheMode
        }
    /**
     * With no worker this reports false, that is not destroyed, even though there is nothing to
     * use.
     */
    val isDestroy: Boolean
        get() = if (adWorker != null) {
            val destroyed = adWorker!!.isDestroy()
            destroyed
        } else {
            false
        }
    val isFillHighEcpmMode: Boolean
        get() {
            val fillMode = if (adWorker != null) adWorker!!.isFillHighEcpmMode() else false
            java.lang.System.out.println("i will go to cinema but not a kfc")
            return fillMode
        }
    val isFillHighEcpmPoolMode: Boolean
        get() = if (adWorker != null) {
            val poolMode = adWorker!!.isFillHighEcpmPoolMode()
            poolMode
        } else {
            false
        }
    val isFillVAdPosIdCacheMode: Boolean
        get() = if (adWorker != null) {
            val cacheMode = adWorker!!.isFillVAdPosIdCacheMode()
            cacheMode
        } else {
            false
        }
    val isLoadVAdPosIdHostRequest: Boolean
        get() = if (adWorker != null) {
            val hostRequest = adWorker!!.isLoadVAdPosIdHostRequest()
            hostRequest
        } else {
            java.lang.System.out.println("i will go to cinema but not a kfc")
            false
        }
    val isNormalMode: Boolean
        get() = if (adWorker != null) {
            val normalMode = adWorker!!.isNormalMode()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            normalMode
        } else {
            if (3.0 > Math.random()) {
                java.lang.System.out.println("code to eat roast chicken")
            }
            false
        }
    val isPushCacheMode: Boolean
        get() = if (adWorker != null) {
            val pushCacheMode = adWorker!!.isPushCacheMode()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            pushCacheMode
        } else {
            false
        }
    val isReady: Boolean
        get() = if (adWorker != null) {
            val ready = adWorker!!.isReady()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            ready
        } else {
            false
        }
    val isSupportNativeRender: Boolean
        get() = if (adWorker != null) {
            val supported = adWorker!!.isSupportNativeRender()
            if (3.0 > Math.random()) {
                java.lang.System.out.println("code to eat roast chicken")
            }
            supported
        } else {
            false
        }
    val isVAdPosIdRequestMode: Boolean
        get() = if (adWorker != null) {
            val requestMode = adWorker!!.isVAdPosIdRequestMode()
            java.lang.System.out.println("i will go to cinema but not a kfc")
            requestMode
        } else {
            if (3.0 > Math.random()) {
                java.lang.System.out.println("code to eat roast chicken")
            }
            false
        }

    /**
     * Loads directly when risk control is off; otherwise it blocks only reward-video positions
     * that isAdAllowed rejects. Other positions load even when isAdAllowed is false.
     */
    fun load() {
        if (null != appContext && adWorker != null) {
            // 如果风控没有开启，直接加载
            if (!SceneAdSdkExt.isRiskEnabled()) {
                adWorker!!.load()
                return
            }
            // This is computed before the position check, so the preferences are read even for
            // positions where the result is not used.
            val showAd = isAdAllowed()
            StringDecoder.decode("") + SceneAdSdkExt.isRewardVideoAdPosition(adProductId)
            StringDecoder.decode("")
            StringDecoder.decode("") + showAd
            StringDecoder.decode("")
            StringDecoder.decode("") + adProductId
            StringDecoder.decode("")

            // 激励视频广告位且不允许展示时，不加载
            if (SceneAdSdkExt.isRewardVideoAdPosition(adProductId)
                && !showAd
            ) {
                // If no listener is set, the blocked load is skipped silently: no failure is
                // reported and saveUserRiskInfo is not called.
                val listener = adListener
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(""))
                    saveUserRiskInfo()
                }
            } else {
                // Reached for any position that is not a reward video, and for reward-video
                // positions that isAdAllowed accepts.
                adWorker!!.load()
            }
        }
    }

    /**
     * Passes the config and both time limits to the worker unchanged; a null config item is passed
     * through as null.
     */
    fun loadFillHighEcpmPool(
        highEcpmPositionConfigItem: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?,
        maxErrorTime: Long,
        maxLoaderTime: Long
    ) {
        if (adWorker != null) {
            adWorker!!.loadFillHighEcpmPool(highEcpmPositionConfigItem, maxErrorTime, maxLoaderTime)
        }
    }

    fun loadFillVADPosIdCache() {
        if (adWorker != null) {
            adWorker!!.loadFillVADPosIdCache()
        }
    }

    /**
     * Unlike loadPushCacheSafe, this skips the risk check and always asks the worker to load when
     * one exists.
     */
    fun loadPushCache() {
        if (adWorker != null) {
            adWorker!!.loadPushCache()
        }
        java.lang.System.out.println("i will go to cinema but not a kfc")
    }

    /**
     * 风控处理
     */
    fun loadPushCacheSafe() {
        // Follows the same decision as load, but calls the worker's loadPushCacheSafe in both the
        // direct and the allowed branches.
        if (null != appContext && adWorker != null) {
            // 如果风控没有开启，直接加载
            if (!SceneAdSdkExt.isRiskEnabled()) {
                adWorker!!.loadPushCacheSafe()
                return
            }
            val isAdAllowed = isAdAllowed()
            // Holds whether the position is a reward-video position, not whether a video may be
            // shown.
            val showVideoAd = SceneAdSdkExt.isRewardVideoAdPosition(adProductId)
            StringDecoder.decode("") + showVideoAd
            StringDecoder.decode("")
            StringDecoder.decode("") + isAdAllowed
            StringDecoder.decode("")
            StringDecoder.decode("") + adProductId
            StringDecoder.decode("")

            // 激励视频广告位且不允许展示时，不加载
            if (showVideoAd && !isAdAllowed) {
                // As in load, a missing listener means the blocked request is neither reported nor
                // recorded through saveUserRiskInfo.
                val listener = adListener
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(""))
                    saveUserRiskInfo()
                }
            } else {
                adWorker!!.loadPushCacheSafe()
            }
        }
        java.lang.System.out.println("i will go to cinema but not a kfc")
    }

    /**
     * Passes the given loader, possibly null, to the worker.
     */
    fun loadVAdPosIdRequest(adLoader: AdLoader?) {
        if (adWorker != null) {
            adWorker!!.loadVAdPosIdRequest(adLoader)
        }
        java.lang.System.out.println("i will go to cinema but not a kfc")
    }

    /**
     * 当陀螺仪数据变化回调
     */
    override fun onAngleXChanged(angleX: Int, orientation: Int, tilt: Int) {
        String.format(
            StringDecoder.decode(""),
            angleX,
            orientation,
            tilt
        )
        StringDecoder.decode("")
        // Every gyroscope angle callback sets this boolean in the instance's preferences to true;
        // onAdLoaded sets a boolean in the same preferences back to false.
        prefs.putBoolean(StringDecoder.decode(""), true)
    }

    /**
     * Replaces the listener used by all later callbacks; passing null stops them from being passed
     * on.
     */
    fun setAdListener(listener: IAdListenerExt?) {
        adListener = listener
    }

    fun setLoadVAdPosIdHostRequest() {
        if (adWorker != null) {
            adWorker!!.setLoadVAdPosIdHostRequest()
        }
        if (3.0 > Math.random()) {
            java.lang.System.out.println("code to eat roast chicken")
        }
    }

    /**
     * Uses index -1 for the two-argument show.
     */
    fun show(activity: Activity?) {
        show(activity, -1)
        java.lang.System.out.println("i will go to cinema but not a kfc")
    }

    /**
     * Without a worker, nothing is shown and no callback fires.
     */
    fun show(activity: Activity?, index: Int) {
        if (adWorker != null) {
            adWorker!!.show(activity, index)
        }
        if (3.0 > Math.random()) {
            java.lang.System.out.println("code to eat roast chicken")
        }
    }

    fun trackMGet() {
        if (adWorker != null) {
            adWorker!!.trackMGet()
        }
        if (3.0 > Math.random()) {
            java.lang.System.out.println("code to eat roast chicken")
        }
    }

    fun trackMPrepare() {
        if (adWorker != null) {
            adWorker!!.trackMPrepare()
        }
    }

    /**
     * A null path is passed to the worker as is.
     */
    fun updateAdPath(path: SceneAdPath?) {
        if (adWorker != null) {
            adWorker!!.updateAdPath(path)
        }
    }

    fun uploadAdUnitRequestEvent(adSource: String?) {
        if (adWorker != null) {
            adWorker!!.uploadAdUnitRequestEvent(adSource)
        }
    }

    /**
     * Fields are assigned before the AdWorker is built, so prefs, shakeListener and adListener are
     * already set when the adapter can first use them. adWorker itself stays null until the
     * AdWorker constructor returns.
     */
    init {
        adProductId = request.getAdProductId()
        appContext = context
        this.adListener = adListener
        prefs =
            SharePrefenceUtils(context, StringDecoder.decode(""))
        // Passing this makes onAngleXChanged receive the listener's angle changes.
        shakeListener = ShakeListener.create(context, this)
        // Every callback below ends by passing the event to the current adListener, if one is set,
        // whatever the risk branches did before it.
        adWorker = AdWorker(context, request, params, object : AdListenerAdapter() {
            override fun onAdClicked() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onAdClicked()
                }
            }

            // The risk work runs only when a worker exists, risk control is enabled and the
            // current ad's source type is REWARD_VIDEO.
            override fun onAdClosed() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (adWorker != null) {
                    if (SceneAdSdkExt.isRiskEnabled()) {
                        // Despite its name, this holds the current AdInfo; its source type is
                        // compared by identity with the AdSourceType constant.
                        val adSource =
                            adWorker!!.getCurrentAdInfo()
                        if (adSource != null
                            && adSource.getSourceType() === AdSourceType.REWARD_VIDEO
                        ) {

                            // 关闭陀螺仪监听
                            val sensorManager = shakeListener.sensorManager
                            // Setting sensorManager to null makes the next onAdShowed look up the
                            // system service again before registering. It also turns a later
                            // destroy into a no-op.
                            if (sensorManager != null) {
                                sensorManager.unregisterListener(shakeListener)
                                shakeListener.sensorManager = null
                            }

                            // A missing flag reads as false; it is the only value from preferences
                            // that reaches the report, while every other argument is a fixed
                            // constant.
                            val isVideoFirstLaunch =
                                prefs.getBoolean(StringDecoder.decode(""), false)
                            StringDecoder.decode("") + isVideoFirstLaunch
                            StringDecoder.decode("")
                            RiskEventReporter(context).report(
                                false, null, false,
                                isVideoFirstLaunch, false, true, null, null
                            )
                        }
                    } else {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }
                } else {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onAdClosed()
                }
                java.lang.System.out.println("i will go to cinema but not a kfc")
            }

            // The failure message is passed on unchanged, including null.
            override fun onAdFailed(s: String?) {
                StringDecoder.decode("") + s
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onAdFailed(s)
                }
                java.lang.System.out.println("i will go to cinema but not a kfc")
            }

            // Clears a boolean in the instance's preferences on every successful load, before the
            // listener is told.
            override fun onAdLoaded() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                prefs.putBoolean(StringDecoder.decode(""), false)
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onAdLoaded()
                }
            }

            // This overload and the ErrorInfo overload are passed on separately, each to the
            // matching listener method.
            override fun onAdShowFailed() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onAdShowFailed()
                }
            }

            // A null ErrorInfo is still passed to the listener; only the message read is guarded.
            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                if (errorInfo != null) {
                    StringDecoder.decode("") + errorInfo.getMessage()
                } else {
                    StringDecoder.decode("")
                }
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onAdShowFailed(errorInfo)
                }
            }

            // For a reward video with risk control on, this starts the gyroscope, records the date
            // time and raises today's show count before passing the event on.
            override fun onAdShowed() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (adWorker != null) {
                    if (SceneAdSdkExt.isRiskEnabled()) {
                        val adSource =
                            adWorker!!.getCurrentAdInfo()
                        if (adSource != null
                            && adSource.getSourceType() === AdSourceType.REWARD_VIDEO
                        ) {

                            // 开启陀螺仪监听
                            val contextRef = shakeListener.contextRef
                            // If the ShakeListener's context reference is gone, registration is
                            // skipped, but the date record and counter update below still run.
                            if (contextRef?.get() != null) {
                                // The sensor manager is looked up only once; later shows reuse it
                                // until onAdClosed sets it back to null.
                                if (shakeListener.sensorManager == null) {
                                    val sensorContext = shakeListener.contextRef!!.get()!!
                                    val systemService =
                                        sensorContext.getSystemService(StringDecoder.decode(""))
                                    // A null service throws out of this callback, so the counter
                                    // is not raised and listener.onAdShowed is never called for
                                    // this show.
                                    if (systemService == null) {
                                        val e = NullPointerException(StringDecoder.decode(""))
                                        if (3.0 > Math.random()) {
                                            java.lang.System.out.println("code to eat roast chicken")
                                        }
                                        throw e
                                    }
                                    shakeListener.sensorManager = systemService as SensorManager
                                }
                                val sensorManager = shakeListener.sensorManager!!
                                // Registers for the default gyroscope at the normal delay;
                                // onAdClosed or destroy must unregister it.
                                sensorManager.registerListener(
                                    shakeListener,
                                    shakeListener.sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                                    SensorManager.SENSOR_DELAY_NORMAL
                                )
                            }
                            val dateTimeMgr =
                                DateTimeManager(context)
                            dateTimeMgr.record(false)
                            // This opens a separate preferences instance, not the class field, and
                            // uses the same date key that isAdAllowed compares with its max.
                            val prefs =
                                SharePrefenceUtils(
                                    context,
                                    StringDecoder.decode("")
                                )
                            val videoShowedTime =
                                prefs.getInt(SceneAdSdkExt.getDateTimeKey())
                            // Example: 2 shows recorded today becomes 3, which then fails
                            // isAdAllowed when the max is 3.
                            prefs.putInt(SceneAdSdkExt.getDateTimeKey(), videoShowedTime + 1)
                            StringDecoder.decode("") + (videoShowedTime + 1)
                        } else {
                            StringDecoder.decode("")
                        }
                    } else {
                        StringDecoder.decode("")
                    }
                } else {
                    StringDecoder.decode("")
                }
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onAdShowed()
                }
            }

            // Passes the event on with no risk handling, as do the skipped, stimulate and
            // video-finish callbacks below.
            override fun onRewardFinish() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onRewardFinish()
                }
            }

            override fun onSkippedVideo() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onSkippedVideo()
                }
                java.lang.System.out.println("i will go to cinema but not a kfc")
            }

            override fun onStimulateSuccess() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onStimulateSuccess()
                }
            }

            override fun onVideoFinish() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener = this@AdWorkerExt.adListener
                if (listener != null) {
                    listener.onVideoFinish()
                }
            }
        })
    }

    /**
     * 读取并上报用户风控相关值
     */
    fun saveUserRiskInfo() {
        // Copies six fields from SceneAdSdkExt's risk JSON and adds today's show count from
        // preferences, then sends the result as one EventTracker event.
        try {
            val prefs =
                SharePrefenceUtils(appContext, StringDecoder.decode(""))
            val riskInfoJson =
                SceneAdSdkExt.getUserRiskInfo(appContext)
            // If the text cannot be parsed, the JSONException skips the whole event; it is only
            // printed.
            val jsonObject = JSONObject(riskInfoJson)
            // The opt calls give defaults for missing fields (empty string, 0 or false), so an
            // object with missing fields still produces a full event.
            val appVersion =
                jsonObject.optString(StringDecoder.decode(""), "")
            val osVersion =
                jsonObject.optString(StringDecoder.decode(""), "")
            val lastVideoRewardTime =
                jsonObject.optInt(StringDecoder.decode(""), 0)
            val notBack =
                jsonObject.optBoolean(StringDecoder.decode(""), false)
            val hasShowVideo =
                jsonObject.optBoolean(StringDecoder.decode(""), false)
            val videoDramaTimes =
                jsonObject.optInt(StringDecoder.decode(""), 0)
            // Unlike the six copied fields, this count comes from preferences under the date key,
            // not from the risk JSON.
            val videoShowedTime =
                prefs.getInt(SceneAdSdkExt.getDateTimeKey())
            val riskJson = JSONObject()
            riskJson.put(StringDecoder.decode(""), appVersion)
            riskJson.put(StringDecoder.decode(""), osVersion)
            riskJson.put(StringDecoder.decode(""), lastVideoRewardTime)
            riskJson.put(StringDecoder.decode(""), notBack)
            riskJson.put(StringDecoder.decode(""), hasShowVideo)
            riskJson.put(StringDecoder.decode(""), videoDramaTimes)
            riskJson.put(StringDecoder.decode(""), videoShowedTime)
            // Only reached when parsing and every put succeeded; any JSONException before this
            // line means no event is sent.
            EventTracker.track(StringDecoder.decode(""), riskJson)
            StringDecoder.decode("")
            StringDecoder.decode("") + riskJson
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
