/*
 * Stand-in for the RootTools library (the device's root check), written for this project.
 * It looks at the device's own files: root is available when a su binary is in one of the two
 * places the app checks, and access is given when that su answers "id" with uid=0.
 */
package com.stericson.RootTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class RootTools {
    private static final String[] SU = {"/system/bin/su", "/system/xbin/su"};

    public static boolean isRootAvailable() {
        return su() != null;
    }

    public static boolean isAccessGiven() {
        String su = su();
        if (su == null) {
            return false;
        }
        try {
            Process process = Runtime.getRuntime().exec(su);
            OutputStream in = process.getOutputStream();
            in.write("id\nexit\n".getBytes());
            in.close();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            boolean root = false;
            while ((line = out.readLine()) != null) {
                root |= line.contains("uid=0");
            }
            process.waitFor();
            return root;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            return false;
        }
    }

    private static String su() {
        for (String path : SU) {
            if (new File(path).exists()) {
                return path;
            }
        }
        return null;
    }
}
