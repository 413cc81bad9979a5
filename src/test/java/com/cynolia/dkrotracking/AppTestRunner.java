package com.cynolia.dkrotracking;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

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
     * TrackingApp sets Picasso's singleton, which takes one value per process; each test's
     * application sets it again in a sandbox that earlier tests already used.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (!started.add(sandbox)) {
            Field singleton = sandbox.bootstrappedClass(Picasso.class).getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
