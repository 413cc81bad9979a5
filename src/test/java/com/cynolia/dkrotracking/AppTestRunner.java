package com.cynolia.dkrotracking;

import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.squareup.picasso.Picasso;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started once per test JVM on a free
 * loopback port; the app's URL settings point at it before any application is created.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static StubServer server;
    private static final Set<Sandbox> started = new HashSet<>();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (AppTestRunner.class) {
            if (server == null) {
                server = StubServer.start(0);
                System.setProperty("dkro.api.url", "http://127.0.0.1:" + server.getPort() + "/");
                System.setProperty("dkro.socket.url", "http://127.0.0.1:" + server.getSocketPort());
            }
        }
    }

    /**
     * Each test starts the app as a new process would, in a sandbox that earlier tests already
     * used: TrackingApp sets Picasso's singleton, which takes one value per process, and the GPS
     * watcher's singleton and last fix would otherwise come from an earlier test's application.
     * ButterKnife's click debouncer stays shut until the main looper runs its re-opening post, which
     * an earlier test's last click may have left queued when its looper was reset. The chat
     * socket's singleton keeps the user of an earlier test's Home, so it is closed and dropped, and
     * EventBus forgets the earlier tests' screens. RxJava's scheduler threads are restarted, so an
     * earlier test's timers and background work don't run into this one. Robolectric gives each
     * test new preferences, so the local store is emptied too, as on a new install: no earlier
     * test's queue, time tracks or tasks stay on the device.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (!started.add(sandbox)) {
            clear(sandbox.bootstrappedClass(Picasso.class), "singleton");
            clear(sandbox.bootstrappedClass(GPSWatcher.class), "instance");
            clear(sandbox.bootstrappedClass(GPSWatcher.class), "previousBestLocation");
            Field enabled = sandbox.bootstrappedClass(DebouncingOnClickListener.class).getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            sandbox.bootstrappedClass(ChatManager.class).getMethod("clearInstance").invoke(null);
            clear(sandbox.bootstrappedClass(EventBus.class), "defaultInstance");
            sandbox.bootstrappedClass(Schedulers.class).getMethod("shutdown").invoke(null);
            sandbox.bootstrappedClass(Schedulers.class).getMethod("start").invoke(null);
            Object store = field(sandbox.bootstrappedClass(Realm.class), null, "STORE");
            ((Map<?, ?>) field(store.getClass(), store, "tables")).clear();
            ((Map<?, ?>) field(store.getClass(), store, "managed")).clear();
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * The sessions of the sockets connected to the stand-in chat server now. A test reaches it
     * through the class loader that runs this runner, as its own sandbox has a copy of this class.
     */
    public static Set<UUID> socketSessions() throws ReflectiveOperationException {
        Object chat = field(StubServer.class, server, "chat");
        return ((SocketIOServer) field(chat.getClass(), chat, "server")).getAllClients().stream()
                .map(SocketIOClient::getSessionId).collect(Collectors.toSet());
    }

    private static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void clear(Class<?> type, String staticField) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
