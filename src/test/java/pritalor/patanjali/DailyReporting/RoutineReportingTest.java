package pritalor.patanjali.DailyReporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.stub.BackEnd;

/** Routine distributor reporting: the list of forms, one form, and the routine upload. */
@RunWith(RobolectricTestRunner.class)
public class RoutineReportingTest {
    private Context app;
    private DataBaseManipulate dm;

    @Before
    public void seedRoutines() {
        // The routine types the login stores.
        app = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(app);
        ContentValues cv = new ContentValues();
        cv.put("did", "2");
        cv.put("name", "Visit To Institutions / Key Parties");
        dm.InsertData("DailyReporting_Routine_Master", cv, "did");
    }

    private Activity openForm() {
        Activity list = Robolectric.buildActivity(DailyReportingOthers.class).setup().get();
        ListView rows = list.findViewById(R.id.dailyreportingothers_listview);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.dailyreportingothers_btn).performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(VisitInstitutions.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(VisitInstitutions.class, form).setup().get();
    }

    @Test
    public void visitReportIsSavedAndUploaded() throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.institution)).setText("Gurukul Kangri");
        ((EditText) form.findViewById(R.id.key_parties)).setText("Canteen manager");
        ((EditText) form.findViewById(R.id.remarks)).setText("Wants monthly supply");
        form.findViewById(R.id.routine_submit_btn).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DailyReportingOthers.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, dm.sync_common_method("visit_to_institutions").getCount());

        // What Home's sync_dailyreportingothers_btn task runs for this form.
        BackEnd backEnd = BackEnd.start(0);
        try {
            Variables.main_url = backEnd.url();
            GetSyncData sync = new GetSyncData(app);
            sync.getVisitToInstitutionKeyParties();
            assertEquals("Y", sync.getalldata1());
        } finally {
            backEnd.stop();
        }
    }

    @Test
    public void incompleteFormIsNotSaved() {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.institution)).setText("Gurukul Kangri");
        form.findViewById(R.id.routine_submit_btn).performClick();
        assertEquals("Please fill all value", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.sync_common_method("visit_to_institutions").getCount());
    }
}
