/*
 * Calls APIServices, built with Retrofit using RxJava2 and Gson, against an in-process HttpServer.
 * The server records each request's path, Cookie and User-Agent. It answers fixed JSON for
 * /stories, /detail and /raw, and 500 with no body for any other path. One test checks that each
 * call sends its two header values and that the JSON maps to the expected models. The other checks
 * that a 500 reaches the observable as an HttpException.
 */
package com.zalvavik.fastdownloader.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zalvavik.fastdownloader.model.story.FullDetailModel;
import com.zalvavik.fastdownloader.model.story.StoryModel;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The story API against a local HTTP server, built with Retrofit as a caller builds it.
 */
public class APIServicesTest {
    /**
     * Entries read "path cookie agent"; a header that was not sent shows as "null".
     */
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private String base;
    private APIServices api;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("Cookie")
                    + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            // A null body marks an unknown path and selects the 500 answer below.
            String body = path.equals("/stories") ? "{\"status\":\"ok\",\"tray\":[{\"id\":1},{\"id\":2}]}"
                    : path.equals("/detail") ? "{\"reel_feed\":{\"items\":[]},\"user_detail\":{\"user\":{\"username\":\"someone\"}}}"
                    : path.equals("/raw") ? "{\"anything\":42}" : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body, so the 500 answer is empty.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Retrofit needs a base URL ending in "/"; each call passes its own absolute URL, and the
        // recorded paths come from those.
        api = new Retrofit.Builder()
                .baseUrl(base + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIServices.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void eachCallSendsTheHeadersAndMapsTheAnswer() {
        // blockingFirst waits on the calling thread for the single parsed body.
        StoryModel story = api.getStoriesApi(base + "/stories", "id=1", "Agent/1").blockingFirst();
        assertEquals("ok", story.getStatus());
        assertEquals(2, story.getTray().size());

        JsonObject raw = api.callResult(base + "/raw", "id=2", "Agent/2").blockingFirst();
        assertEquals(42, raw.get("anything").getAsInt());

        FullDetailModel detail = api.getFullDetailInfoApi(base + "/detail", "id=3", "Agent/3").blockingFirst();
        assertEquals("someone", detail.getUser_detail().getAsJsonObject("user").get("username").getAsString());
        assertTrue(detail.getReel_feed().has("items"));

        // The second argument of each call arrives as Cookie and the third as User-Agent, in call
        // order.
        assertEquals(List.of("/stories id=1 Agent/1", "/raw id=2 Agent/2", "/detail id=3 Agent/3"), requests);
    }

    @Test
    public void anHttpErrorReachesTheObservablesError() {
        TestObserver<JsonObject> observer = api.callResult(base + "/missing", "id=1", "Agent/1").test();

        // Waits until the observable has ended, here with an error.
        observer.awaitTerminalEvent();
        // Retrofit turns the non-2xx answer into an HttpException that carries the status code.
        observer.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 500);
    }
}
