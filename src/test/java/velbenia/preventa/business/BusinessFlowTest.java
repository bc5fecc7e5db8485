package velbenia.preventa.business;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.dialogs.DialogSelectBusiness;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.views.business.DatosTiendaFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The business screens from the app's start, logged in against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFlowTest {

    private StubServer server;
    /**
     * Kept so a test can recreate the activity. main must then be reassigned, because every helper
     * reads its views through main.
     */
    private ActivityController<MainActivity> controlador;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The order matters: logIn needs the server and its host, and the client list shown by
        // MainActivity needs the login's download to be finished.
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        controlador = AppTestSupport.startMainActivity();
        main = controlador.get();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void acceptsOneInvitationAndRejectsAnother() throws Exception {
        // The next lines read "id" back from this same object, so insert must set the id on the
        // object it is given.
        JsonObject otro = row("name", "Tercer Negocio", "status", "active");
        server.state().insert("businesses", otro);
        server.state().insert("invitations", row("business_id", otro.get("id").getAsInt(),
                "email", AppTestSupport.EMAIL, "role", "Vendedor", "status", "pending"));

        abrirNegocios();
        RecyclerView negocios = main.findViewById(R.id.rvBusiness);
        RecyclerView invitaciones = main.findViewById(R.id.rvInvitacionUser);
        // One business and two invitations are expected: the user's own business, the invitation
        // already in the seed, and the one inserted above.
        await(() -> negocios.getAdapter().getItemCount() == 1 && invitaciones.getAdapter().getItemCount() == 2);

        // Row 0 is the seeded invitation. After it is accepted, its business shows up as the
        // second business row, under the name checked below.
        fila(invitaciones, 0).findViewById(R.id.btnAceptar).performClick();
        // The list is looked up again after the wait, because accepting may have replaced the
        // views the earlier references point to.
        RecyclerView negocios2 = await(() -> count(R.id.rvBusiness) == 2 && count(R.id.rvInvitacionUser) == 1, R.id.rvBusiness);
        assertEquals("Comercial Invitante", ((TextView) fila(negocios2, 1).findViewById(R.id.tvNombreItemDefectoBusiness)).getText().toString());

        fila(main.findViewById(R.id.rvInvitacionUser), 0).findViewById(R.id.btnCancelar).performClick();
        // The test expects the inserted invitation to have id 2. The server must store it as
        // rejected while both lists settle.
        await(() -> "rejected".equals(server.state().get("invitations", 2).get("status").getAsString())
                && count(R.id.rvInvitacionUser) == 0 && count(R.id.rvBusiness) == 2);
    }

    @Test
    public void switchingBusinessDownloadsItsDataForTheChosenBranch() throws Exception {
        // The employee membership makes business 2 the second row. The location gives it a branch
        // to pick, and the address gives it client data to download.
        server.state().insert("members", row("business_id", 2, "user_id", 1, "type", "employee", "role", "Vendedor"));
        JsonObject sucursal = server.state().insert("locations", row("business_id", 2, "name", "Sucursal Norte"));
        server.state().insert("contact_addresses", row("business_id", 2, "contact_id", 1, "name", "Tienda Dos"));

        abrirNegocios();
        RecyclerView negocios = await(() -> count(R.id.rvBusiness) == 2, R.id.rvBusiness);
        fila(negocios, 1).performClick();
        // fragmento also searches child fragment managers. The getDialog check waits until the
        // dialog's window exists, since its views are read next.
        DialogSelectBusiness dialogo = await(() -> fragmento(DialogSelectBusiness.class) != null
                && fragmento(DialogSelectBusiness.class).getDialog() != null, () -> fragmento(DialogSelectBusiness.class));
        View vista = dialogo.getDialog().getWindow().getDecorView();
        RecyclerView sucursales = vista.findViewById(R.id.rvListaSucursalesSelBusiness);
        fila(sucursales, 1).performClick();
        vista.findViewById(R.id.btnAceptarBusiness).performClick();

        await(() -> {
            // Each poll also moves the looper clock on by 500 ms, so posts that the switch delays
            // come due without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.listaClientesFragment;
        });
        // The switch must save the chosen business and branch ids in MyPreference.
        assertEquals("2", MyPreference.getValor(main, "id_business"));
        assertEquals(sucursal.get("id").getAsString(), MyPreference.getValor(main, "id_location"));
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        await(() -> count(R.id.rvClientes) == 1);
    }

    @Test
    public void showsTheBusinessDataAndUploadsItsLogo() throws Exception {
        abrirDetalle();
        TextView nombre = main.findViewById(R.id.tvNombreTienda);
        await(() -> "Distribuidora Prueba".equals(nombre.getText().toString()));
        assertEquals("Boliviano(Bs)", ((TextView) main.findViewById(R.id.tvMonedaTienda)).getText().toString());

        // Five known bytes let the check below compare what the server stored with the file that
        // was picked.
        File imagen = File.createTempFile("logo", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(imagen.toPath(), bytes);
        main.findViewById(R.id.tvUploadLogo).performClick();
        // The logo button must start a GET_CONTENT picker for a result. receiveResult returns the
        // file's Uri as if the user had picked it.
        Intent pedido = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pedido.getAction());
        shadowOf(main).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagen)));

        await(() -> server.state().get("businesses", 1).has("logo"));
        String key = server.state().get("businesses", 1).get("logo").getAsString();
        // The server keeps the file under business id "1" and the key stored in the logo field,
        // and the bytes must arrive unchanged.
        assertArrayEquals(bytes, server.state().file("1", key));

        // Leaving the detail takes its tabs with it.
        main.onBackPressed();
        AppTestSupport.idle();
        assertNull(fragmento(DatosTiendaFragment.class));
    }

    @Test
    public void theDetailKeepsItsTabsWhenTheScreenIsRecreated() throws Exception {
        abrirDetalle();
        // recreate destroys the old activity, so the field is replaced and the helpers read the
        // new window.
        main = controlador.recreate().get();
        AppTestSupport.idle();

        // The pager must come back with its three pages, and the picker's result must reach the
        // recreated activity.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewDetailBusiness)).getAdapter().getCount());
        File imagen = File.createTempFile("logo", ".png");
        Files.write(imagen.toPath(), new byte[]{1, 2, 3});
        main.findViewById(R.id.tvUploadLogo).performClick();
        Intent pedido = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagen)));
        await(() -> server.state().get("businesses", 1).has("logo"));
    }

    @Test
    public void addsEditsAndDeletesABranch() throws Exception {
        abrirDetalle();
        ((ViewPager) main.findViewById(R.id.viewDetailBusiness)).setCurrentItem(1, false);
        // setCurrentItem without smooth scrolling, followed by idle, builds the branch page before
        // the wait starts.
        AppTestSupport.idle();
        await(() -> count(R.id.rvLocations) == 1 && main.findViewById(R.id.srlRefrescarLocations).getVisibility() == View.VISIBLE);

        shadowOf(main).clickMenuItem(R.id.menu_add_location);
        // campo takes the first EditText found in the dialog's views, so the name field must be
        // that first one.
        campo(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Sucursal Sur");
        boton(AlertDialog.BUTTON_POSITIVE);
        RecyclerView sucursales = await(() -> count(R.id.rvLocations) == 2, R.id.rvLocations);
        assertEquals("Sucursal Sur", ((TextView) fila(sucursales, 1).findViewById(R.id.tvNombreLocation)).getText().toString());

        fila(sucursales, 1).performClick();
        campo(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Sucursal Este");
        boton(AlertDialog.BUTTON_POSITIVE);
        // The test expects the added branch to have id 3 on the server, and the edit must rename
        // that row.
        await(() -> "Sucursal Este".equals(server.state().get("locations", 3).get("name").getAsString()));

        fila(main.findViewById(R.id.rvLocations), 1).performClick();
        // The neutral button of the branch dialog performs the delete.
        boton(AlertDialog.BUTTON_NEUTRAL);
        await(() -> count(R.id.rvLocations) == 1 && server.state().get("locations", 3) == null);
    }

    @Test
    public void invitesACollaboratorAndEditsTheInvitation() throws Exception {
        JsonObject colaborador = server.state().insert("users", row("first_name", "Otro", "email", "otro@example.com"));
        abrirDetalle();
        ((ViewPager) main.findViewById(R.id.viewDetailBusiness)).setCurrentItem(2, false);
        AppTestSupport.idle();
        await(() -> count(R.id.rvUsuarios) == 1 && main.findViewById(R.id.srlRefrescarUsuarios).getVisibility() == View.VISIBLE);
        assertEquals(AppTestSupport.EMAIL, ((TextView) fila(main.findViewById(R.id.rvUsuarios), 0)
                .findViewById(R.id.tvEmailUsuarioPos)).getText().toString());

        shadowOf(main).clickMenuItem(R.id.menu_invitar_colaborador);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        // The invite dialog's field takes the user's id, not the email address.
        campo(dialogo.getWindow().getDecorView()).setText(colaborador.get("id").getAsString());
        boton(AlertDialog.BUTTON_POSITIVE);
        RecyclerView invitaciones = await(() -> count(R.id.rvInvitacion) == 1, R.id.rvInvitacion);
        assertEquals("otro@example.com", ((TextView) fila(invitaciones, 0).findViewById(R.id.tvCorreoElectronico)).getText().toString());

        // The test relies on where returning the stored row itself. Setting it to rejected changes
        // the server's data, so the wait below can see the edit send it back as pending.
        JsonObject invitacion = server.state().where("invitations", "email", "otro@example.com").get(0);
        invitacion.addProperty("status", "rejected");
        fila(invitaciones, 0).performClick();
        boton(AlertDialog.BUTTON_POSITIVE);
        await(() -> "pending".equals(invitacion.get("status").getAsString()));
    }

    @Test
    public void deletesABusinessAfterTheConfirmation() throws Exception {
        JsonObject otro = server.state().insert("businesses", row("name", "Negocio Sobrante", "status", "active"));
        server.state().insert("members", row("business_id", otro.get("id").getAsInt(), "user_id", 1, "type", "owner", "role", "Admin"));

        abrirNegocios();
        RecyclerView negocios = await(() -> count(R.id.rvBusiness) == 2, R.id.rvBusiness);
        // The row's menu icon opens a popup. Its delete item asks for confirmation, and
        // BUTTON_POSITIVE gives it.
        fila(negocios, 1).findViewById(R.id.ivMenuBusiness).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_delete_business, 0);
        boton(AlertDialog.BUTTON_POSITIVE);

        await(() -> count(R.id.rvBusiness) == 1);
        assertNull(server.state().get("businesses", otro.get("id").getAsInt()));
    }

    // ---------------------------------------------------------------- helpers

    /** The client list's home button opens the sections; "Mis negocios" opens the business list. */
    private void abrirNegocios() {
        AppTestSupport.openSection(main, R.id.menu_mis_negocios);
    }

    /** Business 1's detail, through the selection dialog's edit button. */
    private void abrirDetalle() throws Exception {
        abrirNegocios();
        // Only the user's own business is listed here. Clicking it opens the selection dialog,
        // whose edit button opens the detail.
        RecyclerView negocios = await(() -> count(R.id.rvBusiness) == 1, R.id.rvBusiness);
        fila(negocios, 0).performClick();
        DialogSelectBusiness dialogo = await(() -> fragmento(DialogSelectBusiness.class) != null
                && fragmento(DialogSelectBusiness.class).getDialog() != null, () -> fragmento(DialogSelectBusiness.class));
        dialogo.getDialog().findViewById(R.id.btnEditarBusiness).performClick();
        AppTestSupport.idle();
        await(() -> fragmento(DatosTiendaFragment.class) != null);
    }

    /**
     * Builds a row from key, value pairs. Numbers stay numbers and any other value is cast to
     * String, so other types throw ClassCastException and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static JsonObject row(Object... pares) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pares.length; i += 2) {
            Object v = pares[i + 1];
            if (v instanceof Number) o.addProperty((String) pares[i], (Number) v);
            else o.addProperty((String) pares[i], (String) v);
        }
        return o;
    }

    /**
     * Searches depth first and returns the first EditText under vista, or null when there is none.
     */
    private static EditText campo(View vista) {
        if (vista instanceof EditText) return (EditText) vista;
        if (vista instanceof android.view.ViewGroup) {
            android.view.ViewGroup grupo = (android.view.ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                EditText campo = campo(grupo.getChildAt(i));
                if (campo != null) return campo;
            }
        }
        return null;
    }

    /**
     * Clicks a button of the dialog shown last, then runs the main looper so the work its handler
     * posts is done.
     */
    private void boton(int cual) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(cual).performClick();
        AppTestSupport.idle();
    }

    private <T extends Fragment> T fragmento(Class<T> clase) {
        return fragmento(clase, main.getSupportFragmentManager());
    }

    /**
     * Searches depth first through each fragment's child manager and returns the first instance of
     * clase, or null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragmento(Class<T> clase, androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            T hallado = clase.isInstance(f) ? (T) f : fragmento(clase, f.getChildFragmentManager());
            if (hallado != null) return hallado;
        }
        return null;
    }

    /**
     * Measures and lays out the window at 1080 by 1920, so RecyclerViews bind their rows before a
     * row is looked up.
     */
    private void layout() {
        View raiz = main.getWindow().getDecorView();
        raiz.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 1080, 1920);
    }

    private int count(int idLista) {
        RecyclerView lista = main.findViewById(idLista);
        // Returns -1 while the list or its adapter is missing, so waits on a count keep polling
        // instead of throwing.
        return lista == null || lista.getAdapter() == null ? -1 : lista.getAdapter().getItemCount();
    }

    private View fila(RecyclerView lista, int posicion) {
        layout();
        // A list shown in a dialog lives in its own window, which the main layout does not reach.
        // That window's height is capped at 1800, and it is laid out at whatever height it
        // measures.
        if (lista.getRootView() != main.getWindow().getDecorView()) {
            View raiz = lista.getRootView();
            raiz.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
            raiz.layout(0, 0, 1000, raiz.getMeasuredHeight());
        }
        // The holder is null when the row was not laid out, and this line then throws
        // NullPointerException.
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }

    private void await(Callable<Boolean> hecho) throws Exception {
        AppTestSupport.await(hecho);
    }

    private RecyclerView await(Callable<Boolean> hecho, int idLista) throws Exception {
        AppTestSupport.await(hecho);
        return main.findViewById(idLista);
    }

    /**
     * Computes the value only after the condition holds.
     */
    private <T> T await(Callable<Boolean> hecho, Callable<T> valor) throws Exception {
        AppTestSupport.await(hecho);
        return valor.call();
    }
}
