package pritalor.patanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.DataDump.DataDumpActivity;

/** The dashboard after an online login: its drawer and menu (refresh, store page, logout). */
@RunWith(RobolectricTestRunner.class)
public class DashActivityTest {

    @Rule
    public final BackEndRule backEnd = new BackEndRule();
    private DashActivity dash;

    @Before
    public void logIn() throws Exception {
        LoginActivityTest.prepareDevice();
        dash = LoginActivityTest.openDashboard("rep", "rep123");
    }

    @After
    public void forgetWork() throws Exception {
        LoginActivityTest.forgetQueuedWork();
    }

    private void menu(int id) {
        NavigationView nav = dash.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(id);
        dash.onNavigationItemSelected(item);
    }

    @Test
    public void drawerShowsVersionAndLogoutReturnsToLogin() throws Exception {
        NavigationView nav = dash.findViewById(R.id.nav_view);
        TextView version = nav.getHeaderView(0).findViewById(R.id.app_version);
        assertEquals("Version Code/Version Name:1/1.0", version.getText().toString());
        ((DrawerLayout) dash.findViewById(R.id.drawer_layout)).openDrawer(nav);

        menu(R.id.nav_logut);

        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dash.isFinishing());
        assertEquals(0, LoginActivityTest.rows(dash, "userNamePass_Store_from_url"));
    }

    @Test
    public void updateDataReloadsTheMasters() throws Exception {
        menu(R.id.updatedata);
        LoginActivityTest.runUntil(() -> "Data has been updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Data has been updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginActivityTest.rows(dash, "retailer_data_insert") > 0);
    }

    @Test
    public void updateAppOpensTheStorePage() {
        menu(R.id.updateanapp);

        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=pritalor.patanjali", next.getDataString());
    }

    @Test
    public void dashboardButtonShowsTheUsersPage() {
        dash.findViewById(R.id.dashboard_btn).performClick();
        DashBoardWebview page = Robolectric.buildActivity(DashBoardWebview.class,
                shadowOf(dash).getNextStartedActivity()).setup().get();

        assertEquals(backEnd.url() + "?user_id=102", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void backupThenRestoreBringsDeletedRetailersBack() {
        File db = dash.getDatabasePath("baseproduct.objSqliteDB");
        menu(R.id.nav_backdb);
        assertEquals("Backup is successful to SD card", ShadowToast.getTextOfLatestToast());
        assertEquals(db.length(), new File(Environment.getExternalStorageDirectory(), db.getName()).length());

        SQLiteDatabase open = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        open.delete("retailer_data_insert", null, null);
        open.close();
        menu(R.id.nav_imdb);

        assertEquals("Database Restored successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginActivityTest.rows(dash, "retailer_data_insert") > 0);
    }

    @Test
    public void dataDumpSharesTheSyncFileOrTheDatabase() throws Exception {
        TestStorage.alignExternalStorage();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(dash.getPackageManager()).installPackage(whatsapp);
        menu(R.id.nav_datadump);
        DataDumpActivity dump = Robolectric.buildActivity(DataDumpActivity.class,
                shadowOf(dash).getNextStartedActivity()).setup().get();

        ((CheckBox) dump.findViewById(R.id.ch_sendfile)).setChecked(true);
        dump.findViewById(R.id.btn_submit).performClick();

        Intent share = shadowOf(dump).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("sync.txt"));

        ((CheckBox) dump.findViewById(R.id.ch_sendfile)).setChecked(false);
        ((CheckBox) dump.findViewById(R.id.ch_sendDatabse)).setChecked(true);
        dump.findViewById(R.id.btn_submit).performClick();
        share = shadowOf(dump).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://pritalor.patanjali.provider/external_files/baseproduct.objSqliteDB",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
