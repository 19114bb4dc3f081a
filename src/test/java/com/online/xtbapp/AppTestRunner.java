/*
 * Configures Robolectric so that every test in the project shares one stub server and starts free
 * of an earlier test's replies. The class loader setup leaves stubserver classes to the JVM's own
 * loader, so the server's static state is shared by every sandbox. It also instruments com.umeng
 * classes. Each test method is then wrapped so that Host.settle runs once the body has finished.
 */
package com.online.xtbapp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the stub server kept out of its sandboxes: the server's classes load once,
 * from the test JVM's own class loader, so every sandbox talks to the one server on its port.
 * Umeng's analytics classes are instrumented, which gives them the stack maps the JVM needs.
 * After each test that passes, the requests it left running finish and their replies run
 * (Host.settle), so that none reaches the next test's screens.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage stops each sandbox from loading its own copy of the stub server's
        // classes, which would start a second server.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver.")
                // Umeng's classes carry no stack maps; instrumenting them writes the frames
                .addInstrumentedPackage("com.umeng.")
                .build();
    }

    @Override
    protected HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
        return new HelperTestRunner(bootstrappedTestClass) {
            @Override
            protected Statement methodInvoker(FrameworkMethod method, Object test) {
                // Wraps Robolectric's own invoker, so settle runs inside the same sandbox as the
                // test body.
                Statement body = super.methodInvoker(method, test);
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        body.evaluate();
                        // Host is looked up through the sandbox's class loader by name, because a
                        // direct call here would reach the runner's copy of Host, with a different
                        // OkGo client and main looper. If the body throws, this line is never
                        // reached.
                        Class.forName("com.online.xtbapp.Host", true, bootstrappedTestClass.getClassLoader())
                                .getMethod("settle").invoke(null);
                    }
                };
            }
        };
    }
}
