package au.com.melmeren.point.net.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.error.LocationUtilsKt;

import au.com.melmeren.application.model.filter.impl.FenceFilter;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.point.api.GlobalConfigResponse;

import api.ApiFactory;

import credentials.DeviceCredentials;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rules.RulesResponse;
import rulesapi.ClientData;
import rulesapi.RulesRequest;
import ruleset.SingleRule;

import standin.location.LocationSdkServer;

/**
 * A rules request in the codec (JsonCodec, as RuleDownloadTask sends it) posted to the
 * points-API URL that the global config names, and the reply read into zones and rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesDownloadTest {
    private static final String PROJECT = "6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44";

    private LocationSdkServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocationSdkServer().start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rulesAroundTheFixComeBackAsZones() throws Exception {
        GlobalConfigResponse urls = ApiFactory.create(server.baseUrl()).getGlobalConfig(PROJECT).execute().body();

        RulesRequest request = new RulesRequest();
        request.currentDevicePosition = new Point(-37.8136, 144.9631);
        request.credentials = new DeviceCredentials("Android", PROJECT);
        request.version = LocationUtilsKt.sdkVersion;
        request.clientData = new ClientData();
        JSONObject encoded = new JsonCodec().requestToJSON(request);
        assertEquals("au.com.melmeren.web.api.model.rules.RulesRequest", encoded.getString("c"));

        Request post = new Request.Builder().url(urls.pointApiUrl)
                .post(RequestBody.create(encoded.toString(), MediaType.get("application/json"))).build();
        String body;
        try (Response response = ApiFactory.client.newCall(post).execute()) {
            assertTrue(response.isSuccessful());
            body = response.body().string();
        }
        assertEquals(1, server.rulesRequests().size());
        assertTrue(server.rulesRequests().get(0).contains(PROJECT));

        RulesResponse rules = (RulesResponse) new RulesResponseParser().invoke(body);
        assertEquals("ruleset-forecourts", rules.rulesSet.getID());
        List<SingleRule> list = new ArrayList<>(rules.rulesSet.rules);
        assertEquals(1, list.size());
        assertEquals("3b0f6a52-8c1e-4d7a-9f20-5e6d7c8b9a01", list.get(0).zoneId());
        FenceFilter filter = (FenceFilter) list.get(0).filter;
        assertNotNull(filter.getFence());
        assertEquals(120.0, ((Circle) filter.getFence().getGeometry()).getRadius(), 0);
    }
}
