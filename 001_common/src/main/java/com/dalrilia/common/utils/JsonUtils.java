/*
 * Wraps a Jackson ObjectMapper to turn values into JSON strings, parse strings into trees, and
 * replace every value of a named field anywhere in a tree. Instances come only from the Builder,
 * which hands its mapper to the private constructor. Serialization and parse failures are rethrown
 * as IllegalArgumentException. The field replacement walks arrays and objects recursively and
 * changes the given tree in place.
 */
package com.dalrilia.common.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.dalrilia.common.domain.LogPresenter;

import java.io.IOException;
import java.util.Objects;

public class JsonUtils {

    private final ObjectMapper objectMapper;

    private JsonUtils(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public static class Builder {
        private ObjectMapper mapper;

        public Builder withObjectMapper(ObjectMapper mapper) {
            this.mapper = mapper;
            return this;
        }

        public JsonUtils build() {
            return new JsonUtils(mapper);
        }
    }

    public String toString(Object value) {
        try {
            return objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("The value: " + value + " cannot be transformed to a String.");
        }
    }

    /**
     * Null data fails with NullPointerException before serialization; that exception is not caught
     * here, so it reaches the caller unwrapped.
     */
    public String validateObjectForKafka(LogPresenter toEmit) {
        try {

            Objects.requireNonNull(toEmit.getData(), "Data the LogPresenter should not be null");
            return objectMapper.writeValueAsString(toEmit);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("The given Json object value: " + toEmit + " cannot be transformed.");
        }
    }

    public JsonNode toJsonNode(String value) {
        try {
            return objectMapper.readTree(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Changes rootNode in place and returns that same instance; e.g. with field "pw" and
     * replacement "***", {"a":{"pw":"x"},"b":[{"pw":"y"}]} becomes
     * {"a":{"pw":"***"},"b":[{"pw":"***"}]}.
     */
    public JsonNode obfuscateField(JsonNode rootNode, String obfuscateFieldName, String replacementValue) {
        obfuscateFieldRecursive(rootNode, obfuscateFieldName, replacementValue);
        return rootNode;
    }

    /**
     * Scalar nodes match neither branch and are left as they are, which ends the recursion.
     */
    private static void obfuscateFieldRecursive(JsonNode node, String obfuscateFieldName, String replacementValue) {
        if (node.isArray()) {
            handleArrayNode((ArrayNode) node, obfuscateFieldName, replacementValue);
        }
        if (node.isObject()) {
            handleObjectNode((ObjectNode) node, obfuscateFieldName, replacementValue);
        }
    }

    private static void handleArrayNode(ArrayNode arrayNode, String obfuscateFieldName, String replacementValue) {
        for (JsonNode childNode : arrayNode) {
            obfuscateFieldRecursive(childNode, obfuscateFieldName, replacementValue);
        }
    }

    private static void handleObjectNode(ObjectNode objectNode, String obfuscateFieldName, String replacementValue) {
        if (objectNode.has(obfuscateFieldName)) {
            // put overwrites the existing value, whatever its type, with a text node, so a matched
            // nested object or array is replaced whole.
            objectNode.put(obfuscateFieldName, replacementValue);
        }
        // Runs after the replacement, so a replaced field's new text value is visited but has
        // nothing to descend into; matching fields at any depth are still reached.
        objectNode.fields().forEachRemaining(entry -> obfuscateFieldRecursive(entry.getValue(), obfuscateFieldName, replacementValue));
    }
}
