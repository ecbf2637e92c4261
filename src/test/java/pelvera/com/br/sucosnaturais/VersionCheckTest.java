/*
 * Checks the version dialog against the config the app fetches at launch. A config naming another
 * package must show a dialog whose button opens that package's store page, and a missing config
 * must show none. Each test serves its own configs from a temporary folder through App.start.
 */
package pelvera.com.br.sucosnaturais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public TemporaryFolder configs = new TemporaryFolder();

    @Test
    public void configNamingAnotherPackageShowsDialogThatOpensItsStorePage() throws Exception {
        File config = new File(configs.newFolder("pelvera.com.br.sucosnaturais"), "dados.json");
        // The folder is named after this app's package, matching the path requested for its
        // config. The file holds just the pacote line, naming a different package.
        Files.write(config.toPath(), "\"pacote\": \"pelvera.com.br.novossucos\"\n".getBytes(StandardCharsets.UTF_8));
        MainActivity main = App.start(configs.getRoot());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.txtMsgGenerica)).getText().toString().startsWith("Este APP não está mais disponível"));
        Button baixar = dialog.findViewById(R.id.btnOKGenerico);
        assertEquals("Baixar Agora", baixar.getText());
        baixar.performClick();
        assertEquals("market://details?id=pelvera.com.br.novossucos", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void noAnswerShowsNoDialog() throws Exception {
        // utils outlives MainActivity: an earlier answer named another package.
        MainActivity.utils.pacote = "pelvera.com.br.novossucos";
        // The empty folder has no dados.json, so the host answers 404, and the stale package name
        // left in utils must not bring the dialog back.
        App.start(configs.getRoot());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
