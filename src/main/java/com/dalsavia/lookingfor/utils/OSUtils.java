/*
 * Classifies the device build by checking which marker keys exist in BuildProperties. The checks
 * run in a fixed order, EMUI, then MIUI, then FLYME, and the first matching group wins. As a last
 * try, a ro.build.display.id value containing "Flyme" also gives FLYME. Anything else, including a
 * build.prop that could not be read, yields OTHER.
 */
package com.dalsavia.lookingfor.utils;

import android.text.TextUtils;

import java.io.IOException;

public class OSUtils {
    public static ROM_TYPE getRomType() {
        ROM_TYPE rom_type = ROM_TYPE.OTHER;
        try {
            BuildProperties buildProperties = BuildProperties.getInstance();
            if (buildProperties.hasProperty("ro.build.version.emui") ||
                    buildProperties.hasProperty("ro.build.hw_emui_api_level")) {
                rom_type = ROM_TYPE.EMUI;
            } else if (buildProperties.hasProperty("ro.miui.ui.version.code")
                    || buildProperties.hasProperty("ro.miui.ui.version.name")
                    || buildProperties.hasProperty("ro.miui.internal.storage")) {
                rom_type = ROM_TYPE.MIUI;
            } else if (buildProperties.hasProperty("persist.sys.use.flyme.icon")
                    || buildProperties.hasProperty("ro.meizu.setupwizard.flyme")
                    || buildProperties.hasProperty("ro.flyme.published")) {
                rom_type = ROM_TYPE.FLYME;
            } else if (buildProperties.hasProperty("ro.build.display.id")) {
                // Only this branch reads a value. A null or empty display id leaves the result at
                // OTHER, and the "Flyme" match is case-sensitive.
                String displayId = buildProperties.getProperty("ro.build.display.id");
                if (!TextUtils.isEmpty(displayId)) {
                    if (displayId.contains("Flyme")) {
                        rom_type = ROM_TYPE.FLYME;
                    }
                }
            }
        } catch (IOException e) {
            // The catch exists because getProperty declares IOException; if it is taken, the FLYME
            // assignment in that branch has not run, so OTHER is returned.
            e.printStackTrace();
        }
        return rom_type;
    }

    public enum ROM_TYPE {
        MIUI, FLYME, EMUI, OTHER
    }
}
