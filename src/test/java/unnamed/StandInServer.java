package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import appserver.AppServer;

/**
 * Test helper: a fresh app server stand-in for ApiClient, calls awaited on the paused main looper,
 * and listeners that record the calls they get.
 */
public final class StandInServer {

    private StandInServer() {
    }

    /** Starts a stand-in (no users yet) and points ApiClient at it. */
    public static AppServer start() throws IOException {
        // Port 0 lets the system pick any free port, so each test gets a fresh server.
        AppServer server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
        ApiClient.getInstance().init(RuntimeEnvironment.getApplication(), "https://api2.app.example", false);
        return server;
    }

    public static <T> T await(Consumer<ResultCallback<T>> call) throws InterruptedException {
        Object[] answer = answer(call);
        // An onError called with null reads as a success here.
        if (answer[1] != null) {
            throw new AssertionError("call failed", (Throwable) answer[1]);
        }
        @SuppressWarnings("unchecked") T result = (T) answer[0];
        return result;
    }

    public static <T> Throwable awaitError(Consumer<ResultCallback<T>> call) throws InterruptedException {
        Object[] answer = answer(call);
        if (answer[1] == null) {
            throw new AssertionError("call succeeded: " + answer[0]);
        }
        return (Throwable) answer[1];
    }

    /** {result, error}, once the callback has been called on the main thread. */
    private static <T> Object[] answer(Consumer<ResultCallback<T>> call) throws InterruptedException {
        // Slot 2 records that a callback arrived, since a success may carry a null result and a
        // failure a null error.
        Object[] answer = new Object[3];
        call.accept(new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer[0] = result;
                answer[2] = true;
            }

            @Override
            public void onError(Throwable error) {
                answer[1] = error;
                answer[2] = true;
            }
        });
        // Returns only after one of the callbacks has run, or fails after the waitFor timeout.
        waitFor(() -> answer[2] != null);
        return answer;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 10 s deadline is measured on the wall clock, including time spent idling the looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5);
            // The main looper is paused, so callbacks posted to it run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A listener of the given type that hands the name of each call it gets to calls. */
    public static <T> T recorder(Class<T> type, Consumer<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.accept(method.getName());
            // A boolean method gets false because null cannot stand in for a primitive return;
            // methods returning void or an object get null.
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }
}
