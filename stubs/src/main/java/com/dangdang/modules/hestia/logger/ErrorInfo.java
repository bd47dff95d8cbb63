/*
 * Stand-in for the maker's logging helper com.dangdang.modules.hestia.logger.ErrorInfo:
 * a fluent builder that collects a message, an exception, params and tags and writes them
 * as one line to an slf4j logger at error level.
 */
package com.dangdang.modules.hestia.logger;

import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ErrorInfo {

    private final String message;
    private final Throwable exception;
    private final Map<String, String> params;
    private final List<String> tags;

    private ErrorInfo(Builder builder) {
        this.message = builder.message;
        this.exception = builder.exception;
        this.params = new LinkedHashMap<String, String>(builder.params);
        this.tags = new ArrayList<String>(builder.tags);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Logs the collected fields; the exception appears only as its class and message.
     */
    public void error(Logger logger) {
        if (exception == null) {
            logger.error(describe());
        } else {
            logger.error("{} exception={}", describe(), exception.toString());
        }
    }

    /**
     * Logs the collected fields together with the full stack trace of the exception.
     */
    public void errorFull(Logger logger) {
        logger.error(describe(), exception);
    }

    private String describe() {
        return "message=" + message + " tags=" + tags + " params=" + params;
    }

    public static class Builder {

        private String message;
        private Throwable exception;
        private final Map<String, String> params = new LinkedHashMap<String, String>();
        private final List<String> tags = new ArrayList<String>();

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder exception(Throwable exception) {
            this.exception = exception;
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public ErrorInfo build() {
            return new ErrorInfo(this);
        }
    }
}
