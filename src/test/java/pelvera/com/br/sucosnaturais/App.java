package pelvera.com.br.sucosnaturais;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import confighost.ConfigHost;

/**
 * Starts the app the way its users do: the manifest's launcher Intent, with the config host
 * stand-in serving the given folder, and the 5 s splash waited out.
 */
final class App {
    static final File CONFIGS = new File("stubs/configs");
    static HttpServer configHost;

    static MainActivity start(File configs) throws Exception {
        if (configHost != null) {
            configHost.stop(0);
        }
        configHost = ConfigHost.start(configs);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        waitFor(() -> main.findViewById(R.id.tabs) != null);
        return main;
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps a grid entry with the cell its adapter makes, as a user's tap hands it on. */
    static void tap(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, grid.getAdapter().getItemId(position));
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until done holds, for at most 15 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }
}
