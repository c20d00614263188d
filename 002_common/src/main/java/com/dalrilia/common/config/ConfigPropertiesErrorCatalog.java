/*
 * Loads the classpath resource error-catalog.yml once, when the object is built, and keeps its
 * top-level mapping. A lookup by top-level key returns a fresh map with a fixed set of eight
 * fields: backend, component, instance, resource, title, detail, type and errors. Missing or null
 * fields are filled with defaults, so callers can read every field without null checks.
 */
package com.dalrilia.common.config;

import static com.dalrilia.common.domain.MessageDefault.BACKEND;
import static com.dalrilia.common.domain.MessageDefault.COMPONENT;
import static com.dalrilia.common.domain.MessageDefault.DETAIL;
import static com.dalrilia.common.domain.MessageDefault.ERRORS;
import static com.dalrilia.common.domain.MessageDefault.INSTANCE;
import static com.dalrilia.common.domain.MessageDefault.RESOURCE;
import static com.dalrilia.common.domain.MessageDefault.TITLE;
import static com.dalrilia.common.domain.MessageDefault.TYPE;

import com.dalrilia.common.exception.OptimusException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class ConfigPropertiesErrorCatalog {
    private Yaml properties;
    private Map<String, Object> yamlMap;

    @SuppressWarnings("unchecked")
    public ConfigPropertiesErrorCatalog() {
        // Any failure while opening, parsing or casting the file, such as a root that is a list
        // rather than a mapping, is rethrown as an OptimusException.
        try (InputStream catalog = getClass().getClassLoader().getResourceAsStream("error-catalog.yml")) {
            properties = new Yaml();
            yamlMap = (Map<String, Object>) properties.load(catalog);
        } catch (Exception ex) {
            throw new OptimusException("Error processing file, review error-catalog.yml " + ex);
        }
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getValuesErrorCatalogByKey(String key) {
        // An unknown key is an error rather than an empty result, so callers must use keys present
        // in the catalog.
        if (yamlMap.containsKey(key)) {
            // Each catalog entry must itself be a YAML mapping; any other value fails this cast at
            // lookup time.
            Map<String, Object> data = (Map<String, Object>) yamlMap.get(key);
            Map<String, Object> setData = new HashMap<>();
            // The header and detail helpers fill disjoint keys, so the merge order does not matter
            // and nothing is overwritten.
            setData.putAll(processDataHeader(data));
            setData.putAll(processDataDetail(data));
            return setData;

        } else {
            throw new OptimusException("Key " + key + " not found in the catalog.");
        }
    }

    /**
     * The four text fields become strings through toString, so a YAML number such as 404 comes
     * back as "404", and an absent or null field becomes "".
     */
    private static Map<String, Object> processDataHeader(Map<String, Object> data) {
        Map<String, Object> setData = new HashMap<>();

        setData.put(BACKEND, data.containsKey(BACKEND) && Objects.nonNull(data.get(BACKEND)) ? data.get(BACKEND).toString() : "");
        setData.put(COMPONENT, data.containsKey(COMPONENT) && Objects.nonNull(data.get(COMPONENT)) ? data.get(COMPONENT).toString() : "");
        setData.put(INSTANCE, data.containsKey(INSTANCE) && Objects.nonNull(data.get(INSTANCE)) ? data.get(INSTANCE).toString() : "");
        setData.put(RESOURCE, data.containsKey(RESOURCE) && Objects.nonNull(data.get(RESOURCE)) ? data.get(RESOURCE).toString() : "");

        return setData;
    }


    private static Map<String, Object> processDataDetail(Map<String, Object> data) {
        Map<String, Object> setData = new HashMap<>();

        setData.put(TITLE, data.containsKey(TITLE) && Objects.nonNull(data.get(TITLE)) ? data.get(TITLE).toString() : "");
        setData.put(DETAIL, data.containsKey(DETAIL) && Objects.nonNull(data.get(DETAIL)) ? data.get(DETAIL).toString() : "");
        setData.put(TYPE, data.containsKey(TYPE) && Objects.nonNull(data.get(TYPE)) ? data.get(TYPE).toString() : "");
        // Unlike the other fields, errors keeps the parsed YAML value as is (for example a list of
        // maps), defaulting to a new empty list when absent or null.
        setData.put(ERRORS, data.containsKey(ERRORS) && Objects.nonNull(data.get(ERRORS)) ? data.get(ERRORS) : new ArrayList<>());

        return setData;
    }


}
