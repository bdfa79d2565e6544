/*
 * Sets up the app process once at start. onCreate stores itself in static fields and registers
 * activity lifecycle tracking. It then creates the user DAO, wraps the default crash handler and
 * configures the Hyphenate chat UI. It starts the speech, push and Bugly services through
 * ThreadUtils, and builds two Retrofit service proxies that other code reads from static fields.
 * The crash handler uses the activity count from ActivityLifecycleCallbackImp, and the chat
 * disconnect listener uses the "isLogin" preference. Forced logouts are not handled here; they are
 * posted as a MessageEvent on the default EventBus.
 */
package com.belvabex.xindi;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.belvabex.xindi.event.MessageEvent;
import com.belvabex.xindi.model.db.UserDao;
import com.belvabex.xindi.net.HttpUtils;
import com.belvabex.xindi.net.HttpUtils2;
import com.belvabex.xindi.net.socket.TestClient;
import com.belvabex.xindi.util.ActivityLifecycleCallbackImp;
import com.belvabex.xindi.util.ActivityUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplication extends MultiDexApplication {

    /**
     * These statics are null until onCreate has assigned them, so code that runs before onCreate
     * must not read them.
     */
    public static Context applicationContext;
    private static MyApplication instance;
    public static UserDao userDao;

    public static HttpUtils httpUtils;
    public static HttpUtils2 httpUtils2;

    /**
     * Creates the TestClient on the first call and returns that same object on later calls.
     */
    public TestClient getTestClient() {
        if (testClient == null) {
            this.testClient = new TestClient();
        }
        return testClient;
    }

    private TestClient testClient;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        instance = this;
        // The crash handler installed by crashHelp reads the activity count that this callback
        // keeps.
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbackImp.INSTANCE);
        userDao = new UserDao(applicationContext);
        crashHelp();
        initHuanxin();
        initThirdServer();
        // Both service proxies are built synchronously, so the static fields are set before
        // onCreate returns.
        httpUtils = initRetrofit();
        httpUtils2 = initRetrofit2();

        MobSDK.init(this);
    }

    private void crashHelp() {
        // Keeps the previous default handler so that foreground crashes can still be passed on to
        // it.
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                // The app counts as in the background when the lifecycle callback reports zero
                // activities.
                boolean isBackground = (ActivityLifecycleCallbackImp.INSTANCE.getActivityCount() == 0);
                if (isBackground) {
                    Log.e(MyApplication.class.getSimpleName(), "isBackground just kill the process without annoying users");
                    // Ends the process directly and skips the previous handler, so the user does
                    // not see the usual crash handling.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    // With at least one activity present, the previous handler handles the crash
                    // as before.
                    uncaughtExceptionHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * 第三方服务
     */
    private void initThirdServer() {
        // Speech initialisation is posted to the main thread, while push and Bugly go to a
        // background runner.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //科大讯飞
                SpeechUtility.createUtility(applicationContext, "appid=YOUR_IFLYTEK_APP_ID");
            }
        });
        // JPush is initialised before initBugly inside the same task, so the two always run in
        // that order.
        ThreadUtils.runOnSubThreadSingle(new Runnable() {
            @Override
            public void run() {
                //极光推送
                JPushInterface.setDebugMode(true);
                JPushInterface.init(applicationContext);
                //bugly
                initBugly();
            }
        });
    }

    /**
     * BUGLY
     */
    private void initBugly() {
        Context context = applicationContext;
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ActivityUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports are uploaded only from the process whose name equals the package name, or when
        // the name cannot be read. For example, a process named packageName + ":remote" would not
        // upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 环信初始化
     */
    private void initHuanxin() {
        // The settings provider and connection listener below are registered only when EaseUI init
        // returns true.
        if(EaseUI.getInstance().init(this, initChatOptions())) {
            //debug mode, you'd better set it to false, if you want release your app officially.
            EMClient.getInstance().setDebugMode(true);

            EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {

                @Override
                public boolean isSpeakerOpened() {
                    return true;
                }

                @Override
                public boolean isMsgVibrateAllowed(EMMessage message) {
                    // Reads the "MarkMessageVibration" preference and defaults to true when it is
                    // unset. The cast expects the stored value to be a Boolean.
                    return (boolean) SpUtils.get(MyApplication.this.getApplicationContext(), "MarkMessageVibration", true);
                }

                @Override
                public boolean isMsgSoundAllowed(EMMessage message) {
                    // Follows the same rule as vibration, using the "MarkMessageSound" preference.
                    return (boolean) SpUtils.get(MyApplication.this.getApplicationContext(), "MarkMessageSound", true);
                }

                @Override
                public boolean isMsgNotifyAllowed(EMMessage message) {
                    return true;
                }
            });
            EaseUI.getInstance().addConnectionListener(new EMConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int errorCode) {
                    // Codes 214, 216 and 217 always send the user to login, 206 does so only
                    // conditionally, and any other code is ignored.
                    switch (errorCode) {
                        case 214:
                        case 216:
                        case 217:
                            exitToLoginAct(errorCode);
                            break;
                        // Boolean.parseBoolean returns true only for the text "true" in any case.
                        // A stored null therefore becomes "null" and gives false.
                        case 206:
                            // only leave to login when the user is still marked as logged in
                            if (Boolean.parseBoolean("" + SpUtils.get(applicationContext, "isLogin", false)))
                                exitToLoginAct(errorCode);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Retrofit
     */
    private HttpUtils initRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String msg) {
                LogUtils.w("retrofit", "msg:" + msg);
            }
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        // Bodies are logged only when DEBUG is true. With DEBUG false, the level is NONE and the
        // logger receives nothing.
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Headers are logged after proceed returns, so both the request headers
                        // and the response headers are available.
                        Response proceed = chain.proceed(request);
                        if (BuildConfig.DEBUG) {
                            LogUtils.w("retrofit", "request:" + request.headers().toString());
                            LogUtils.w("retrofit", "proceed:" + proceed.headers().toString());
                        }
                        return proceed;
                    }
                })
                .writeTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build();
        // The base URL comes from the "xindi.server" system property and falls back to the default
        // when that property is absent. Retrofit needs a base URL ending in "/". Scalars is added
        // before Gson because Retrofit uses the first factory that accepts a type, so String and
        // primitive bodies skip Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("xindi.server", "http://www.app-server.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(HttpUtils.class);
    }

    /**
     * Uses the same client settings as initRetrofit, but without the scalars converter. It adds
     * the RxJava 2 call adapter, so HttpUtils2 methods may return RxJava 2 types.
     */
    private HttpUtils2 initRetrofit2() {
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String msg) {
                LogUtils.w("retrofit", "msg:" + msg);
            }
        };
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response proceed = chain.proceed(request);
                        if (BuildConfig.DEBUG) {
                            LogUtils.w("retrofit", "request:" + request.headers().toString());
                            LogUtils.w("retrofit", "proceed:" + proceed.headers().toString());
                        }
                        return proceed;
                    }
                })
                .writeTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("xindi.server", "http://www.app-server.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        return retrofit.create(HttpUtils2.class);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which Android calls before onCreate, so classes in
        // secondary dex files can be loaded during onCreate.
        MultiDex.install(this);
    }

    /**
     * Does no navigation itself. The error code reaches the MessageEvent subscribers on the
     * default EventBus, which decide what happens next.
     */
    public void exitToLoginAct(int msg) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMsg(msg);
        EventBus.getDefault().post(messageEvent);
    }

    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(false);
        // set if you need read ack
        options.setRequireAck(true);
        // set if you need delivery ack
        options.setRequireDeliveryAck(false);
        return options;
    }

}
