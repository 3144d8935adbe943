/*
 * Stand-in for the JavaFX 1.2 runtime: the launcher that the jar's manifest names. On the Swing
 * event thread it loads the script class that the manifest's JavaFX-Script attribute names and
 * calls its javafx$run$ with the command's arguments.
 */
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;
import javax.swing.SwingUtilities;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        String script = null;
        Enumeration<URL> manifests = Launcher.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
        while (script == null && manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                script = new Manifest(in).getMainAttributes().getValue("JavaFX-Script");
            }
        }
        if (script == null) {
            throw new IllegalStateException("no JavaFX-Script in the manifest");
        }
        ObjectArraySequence<String> arguments = new ObjectArraySequence<>(TypeInfo.String);
        for (String arg : args) {
            arguments.add(arg);
        }
        Class<?> scriptClass = Class.forName(script, false, Launcher.class.getClassLoader());
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    scriptClass.getMethod("javafx$run$", Sequence.class).invoke(null, arguments);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }
}
