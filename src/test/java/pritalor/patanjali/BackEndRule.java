package pritalor.patanjali;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import org.junit.rules.ExternalResource;

import pritalor.patanjali.Common.Variables;
import pritalor.stub.BackEnd;

/** The stand-in back end on a free loopback port for each test, with main_url pointed at it. */
public final class BackEndRule extends ExternalResource {
    private BackEnd backEnd;

    @Override
    protected void before() throws IOException {
        backEnd = BackEnd.start(0);
        Variables.main_url = backEnd.url();
    }

    @Override
    protected void after() {
        backEnd.stop();
    }

    public String url() {
        return backEnd.url();
    }

    public List<JsonObject> rows(String table) {
        return backEnd.rows(table);
    }

    public void stop() {
        backEnd.stop();
    }
}
