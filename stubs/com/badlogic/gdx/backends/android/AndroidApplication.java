// Stand-in for libGDX's Android backend activity (gdx-backend-android), whose GL ES surface and audio
// device do not exist under Robolectric. It does the host's part (lifecycle, a frame loop on the main
// Looper, touches from a plain content View filling the untitled fullscreen window) and hands on to the
// headless backend: HeadlessFiles, MockAudio, MockGraphics/MockInput subclasses, HeadlessPreferences,
// and a GL20 proxy that draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MILLIS = 16L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<Runnable>();
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
    private final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
    private final Runnable frame = this::renderFrame;
    private ApplicationListener listener;
    private ScreenGraphics graphics;
    private TouchInput input;
    private Files files;
    private Audio audio;
    private ApplicationLogger logger = new HeadlessApplicationLogger();
    private int logLevel = LOG_INFO;
    private boolean firstResume;
    private boolean running;
    private long lastFrameTime;
    private int glIds;

    public void initialize(final ApplicationListener listener, final AndroidApplicationConfiguration config) {
        GdxNativesLoader.load();
        this.listener = listener;
        this.graphics = new ScreenGraphics(this.newGL());
        this.input = new TouchInput();
        this.files = new HeadlessFiles();
        this.audio = new MockAudio();
        Gdx.app = this;
        Gdx.files = this.files;
        Gdx.audio = this.audio;
        Gdx.graphics = this.graphics;
        Gdx.input = this.input;
        Gdx.gl = this.graphics.gl;
        Gdx.gl20 = this.graphics.gl;
        Gdx.gl30 = null;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View view = new View(this);
        view.setKeepScreenOn(config.useWakelock);
        // Touches go to the input processor at once, on the main thread, inside the View's
        // listener; libGDX's Android input instead queues them and hands them over at the start of
        // the next rendered frame.
        view.setOnTouchListener((v, event) -> this.touch(event));
        this.setContentView(view);
        this.firstResume = true;
        listener.create();
        listener.resize(this.graphics.getWidth(), this.graphics.getHeight());
    }

    private boolean touch(final MotionEvent event) {
        final InputProcessor processor = this.input.processor;
        final int index = event.getActionIndex();
        if (processor == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown((int)event.getX(index), (int)event.getY(index), event.getPointerId(index), Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int)event.getX(i), (int)event.getY(i), event.getPointerId(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                processor.touchUp((int)event.getX(index), (int)event.getY(index), event.getPointerId(index), Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchUp((int)event.getX(i), (int)event.getY(i), event.getPointerId(i), Input.Buttons.LEFT);
                }
                break;
        }
        return true;
    }

    /**
     * Frames run as main-Looper callbacks about every 16 ms, not on a GL render thread, so game
     * code, billing callbacks and test code share one thread, and delta time has only millisecond
     * resolution.
     */
    private void renderFrame() {
        if (!this.running) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        this.graphics.deltaTime = (now - this.lastFrameTime) / 1000f;
        this.graphics.frameId++;
        this.lastFrameTime = now;
        final Runnable[] queued;
        synchronized (this.runnables) {
            queued = this.runnables.toArray(new Runnable[0]);
            this.runnables.clear();
        }
        for (final Runnable runnable : queued) {
            runnable.run();
        }
        this.listener.render();
        if (this.running) {
            this.handler.postDelayed(this.frame, FRAME_MILLIS);
        }
    }

    private void setRunning(final boolean running) {
        this.running = running;
        this.handler.removeCallbacks(this.frame);
        if (running) {
            this.lastFrameTime = SystemClock.uptimeMillis();
            this.handler.post(this.frame);
        }
    }

    private LifecycleListener[] lifecycleListeners() {
        synchronized (this.lifecycleListeners) {
            return this.lifecycleListeners.toArray(new LifecycleListener[0]);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.listener != null && this.running) {
            this.setRunning(false);
            for (final LifecycleListener l : this.lifecycleListeners()) {
                l.pause();
            }
            this.listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.listener != null && !this.running) {
            if (!this.firstResume) {
                for (final LifecycleListener l : this.lifecycleListeners()) {
                    l.resume();
                }
                this.listener.resume();
            }
            this.firstResume = false;
            this.setRunning(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.setRunning(false);
        if (this.listener != null) {
            for (final LifecycleListener l : this.lifecycleListeners()) {
                l.dispose();
            }
            this.listener.dispose();
        }
    }

    // Draws nothing; answers object ids, and compile/link status 1, so textures, batches and shaders work.
    private GL20 newGL() {
        return (GL20)Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
            final String name = method.getName();
            final Class<?> type = method.getReturnType();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "GL20 stand-in";
            }
            if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                if (type == int.class) {
                    return ++this.glIds;
                }
                final IntBuffer ids = (IntBuffer)args[1];
                for (int i = 0; i < (Integer)args[0]; i++) {
                    ids.put(ids.position() + i, ++this.glIds);
                }
                return null;
            }
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                final int pname = (Integer)args[1];
                final IntBuffer params = (IntBuffer)args[2];
                params.put(params.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            }
            if (name.equals("glGetString")) {
                return (Integer)args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
            }
            if (type == String.class) {
                return "";
            }
            return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
        });
    }

    private class ScreenGraphics extends MockGraphics {
        final GL20 gl;
        float deltaTime;
        long frameId = -1;

        ScreenGraphics(final GL20 gl) {
            this.gl = gl;
        }

        @Override
        public GL20 getGL20() {
            return this.gl;
        }

        @Override
        public int getWidth() {
            return AndroidApplication.this.getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public int getHeight() {
            return AndroidApplication.this.getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public int getBackBufferWidth() {
            return this.getWidth();
        }

        @Override
        public int getBackBufferHeight() {
            return this.getHeight();
        }

        @Override
        public float getDeltaTime() {
            return this.deltaTime;
        }

        @Override
        public long getFrameId() {
            return this.frameId;
        }
    }

    private static class TouchInput extends MockInput {
        InputProcessor processor;

        @Override
        public void setInputProcessor(final InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return this.processor;
        }
    }

    @Override
    public Preferences getPreferences(final String name) {
        Preferences prefs = this.preferences.get(name);
        if (prefs == null) {
            // Preferences are HeadlessPreferences files in the app's files directory, where
            // libGDX's Android backend uses SharedPreferences.
            prefs = new HeadlessPreferences(new HeadlessFileHandle(new File(this.getFilesDir(), name), Files.FileType.Absolute));
            this.preferences.put(name, prefs);
        }
        return prefs;
    }

    @Override
    public void postRunnable(final Runnable runnable) {
        synchronized (this.runnables) {
            this.runnables.add(runnable);
        }
    }

    @Override
    public void exit() {
        this.handler.post(this::finish);
    }

    @Override
    public void addLifecycleListener(final LifecycleListener listener) {
        synchronized (this.lifecycleListeners) {
            this.lifecycleListeners.add(listener);
        }
    }

    @Override
    public void removeLifecycleListener(final LifecycleListener listener) {
        synchronized (this.lifecycleListeners) {
            this.lifecycleListeners.remove(listener);
        }
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return this.listener;
    }

    @Override
    public Graphics getGraphics() {
        return this.graphics;
    }

    @Override
    public Audio getAudio() {
        return this.audio;
    }

    @Override
    public Input getInput() {
        return this.input;
    }

    @Override
    public Files getFiles() {
        return this.files;
    }

    @Override
    public Net getNet() {
        // Null here, and Gdx.net is never set; libGDX's Android application returns its network
        // module.
        return null;
    }

    @Override
    public Clipboard getClipboard() {
        // Null here; libGDX's Android application returns an Android clipboard.
        return null;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        // Always 0 here; libGDX's Android backend reports the native heap allocation taken from
        // Android's Debug class.
        return 0L;
    }

    @Override
    public void log(final String tag, final String message) {
        if (this.logLevel >= LOG_INFO) {
            this.logger.log(tag, message);
        }
    }

    @Override
    public void log(final String tag, final String message, final Throwable exception) {
        if (this.logLevel >= LOG_INFO) {
            this.logger.log(tag, message, exception);
        }
    }

    @Override
    public void error(final String tag, final String message) {
        if (this.logLevel >= LOG_ERROR) {
            this.logger.error(tag, message);
        }
    }

    @Override
    public void error(final String tag, final String message, final Throwable exception) {
        if (this.logLevel >= LOG_ERROR) {
            this.logger.error(tag, message, exception);
        }
    }

    @Override
    public void debug(final String tag, final String message) {
        if (this.logLevel >= LOG_DEBUG) {
            this.logger.debug(tag, message);
        }
    }

    @Override
    public void debug(final String tag, final String message, final Throwable exception) {
        if (this.logLevel >= LOG_DEBUG) {
            this.logger.debug(tag, message, exception);
        }
    }

    @Override
    public void setLogLevel(final int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return this.logLevel;
    }

    @Override
    public void setApplicationLogger(final ApplicationLogger logger) {
        this.logger = logger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return this.logger;
    }
}
