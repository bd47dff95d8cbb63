package com.dangdang.mina.controller;

import com.dangdang.mina.standin.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * The application as it starts, on a random port, against MariaDB, Redis and the stand-in APIs
 * (started in this JVM on 18090, once). Every test class shares the one application context.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class WebTestBase {

    interface Call {
        void run() throws Exception;
    }

    static StandInServer standIn;

    @Autowired
    TestRestTemplate rest;

    @BeforeAll
    static synchronized void startStandIn() throws IOException {
        if (standIn == null) {
            standIn = StandInServer.start(StandInServer.DEFAULT_PORT);
        }
    }

    /** GET of a path with its query, the JSON answer parsed. */
    JsonElement get(String pathAndQuery) {
        return JsonParser.parseString(rest.getForObject(pathAndQuery, String.class));
    }

    /** Runs the call while every stand-in API answers 503. */
    static void whileApisFail(Call call) throws Exception {
        standIn.failWith(503);
        try {
            call.run();
        } finally {
            standIn.failWith(0);
        }
    }
}
