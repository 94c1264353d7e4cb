/*
 * Loads the system build.prop file under the root directory into a Properties table once and
 * answers key lookups from it. The single instance is created on the first getInstance call. If
 * reading fails, the stack trace is printed and the table stays empty, so every lookup then
 * misses.
 */
package com.dalsavia.lookingfor.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

    private static BuildProperties instance;
    private Properties buildProp = new Properties();

    private BuildProperties() {
        try (FileInputStream fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            buildProp.load(fileInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static BuildProperties getInstance() {
        if (instance == null) {
            instance = new BuildProperties();
        }
        return instance;
    }

    public String getProperty(String key) throws IOException {
        String property = buildProp.getProperty(key);
        return property;
    }

    public boolean hasProperty(Object key) {
        return buildProp.containsKey(key);
    }
}
