package com.belvabex.xindi.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ActivityUtils {

    /**
     * The name of the process with this id, or null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            // cmdline ends with NUL characters, which trim drops.
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
