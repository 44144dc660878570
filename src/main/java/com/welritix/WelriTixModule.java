/*
 * Bridges JavaScript calls to the TCAgent analytics agent. sessionStarted initialises the agent
 * with an app ID and turns on logging and uncaught-exception reporting. The event and page methods
 * then forward names, labels and optional parameters with the module's React context. onEventEx
 * first converts a JSON string into a map through getMapForJson.
 */
package com.welritix;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class WelriTixModule extends ReactContextBaseJavaModule {

    private static final String TAG = "garbenex";

    private ReactApplicationContext reactContext = null;

    public WelriTixModule(ReactApplicationContext _reactContext) {
        super(_reactContext);
        reactContext = _reactContext;
    }

    @Override
    public String getName() { return "WelriTixModule"; }

    /**
     * This is the only place TCAgent.init is called, so event or page calls made before it reach
     * an agent this module has not initialised.
     */
    @ReactMethod
    public void sessionStarted(String appID) {
        //开启调试模式和日志显示
        TCAgent.LOG_ON = true;
        // 必须参数（请查看 init 方法说明）
        TCAgent.init(reactContext, appID, "android");
        // 开启统计功能, 收集错误信息
        TCAgent.setReportUncaughtExceptions(true);
    }
    @ReactMethod
    public void onEvent(String eventId, String eventLabel){
        TCAgent.onEvent(reactContext, eventId, eventLabel);
    }

    @ReactMethod
    public void onEventEx(String eventId, String eventLabel, String params){
        // params must be a JSON object string; for example {"price":3} becomes a map with key
        // price and value Integer 3. On malformed input the map is null, and the event is still
        // sent with it.
        Map<String, Object> paramMap = getMapForJson(params);
        TCAgent.onEvent(reactContext, eventId, eventLabel, paramMap);
    }
    @ReactMethod
    public void onPageStart(String pageName){
        TCAgent.onPageStart(reactContext, pageName );
    }

    @ReactMethod
    public void onPageEnd(String pageName){
        TCAgent.onPageEnd(reactContext, pageName );
    }

    private static Map<String, Object> getMapForJson(String jsonStr){
        JSONObject jsonObject;
        Map<String, Object> map = null;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter= jsonObject.keys();
            String key;
            Object value;
            map = new HashMap<String, Object>();
            while(keyIter.hasNext()){
                key = keyIter.next();
                // Values keep their JSON types, such as String, Integer, Boolean or a nested
                // JSONObject, and are not converted to Java collections.
                value = jsonObject.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return  map;
    }
}
