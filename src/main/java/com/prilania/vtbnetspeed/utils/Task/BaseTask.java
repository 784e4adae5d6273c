/*
 * Base of the network tasks. doTask starts a new thread that calls the subclass's run. Everything
 * a task reports goes through post, which appends a line to the TextView through a handler on the
 * main looper, so lines keep their order. A failure becomes a single posted line.
 */
package com.prilania.vtbnetspeed.utils.Task;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.UnknownHostException;

/** Runs a network check on a background thread and appends its lines to a TextView on the main thread. */
public abstract class BaseTask {

    protected final String host;
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected BaseTask(String host, TextView textView) {
        this.host = host;
        this.textView = textView;
    }

    public void doTask() {
        new Thread(() -> {
            try {
                run();
            } catch (UnknownHostException e) {
                post("无法解析主机: " + host);
            } catch (Exception e) {
                post(e.toString());
            }
        }).start();
    }

    protected abstract void run() throws Exception;

    protected void post(String line) {
        handler.post(() -> textView.append(line + "\n"));
    }

    /** Posts each line of a process's output as it comes. */
    protected void postLines(Process process) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        for (String line; (line = reader.readLine()) != null; ) {
            post(line);
        }
        // Waits for the process to exit only after its output is drained; the exit code is not
        // checked.
        process.waitFor();
    }
}
