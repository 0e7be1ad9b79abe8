// Stand-in server (stubs/): the console: starts the host here, reads lines from standard input, ticks 20 times a second.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Starts the stand-in server in the working directory (the plugin's folder is plugins/NAME/
 * under it) and prints every line it makes to standard output. Lines of the console language
 * (see Lines) are read from standard input; "wait N" holds the next line until N ticks have run
 * in real time. "stop", or the end of the input, disables the plugin and ends.
 */
public final class Console {

    private static final long TICK_NANOS = 50000000L;

    private Console() {
    }

    public static void main(String[] args) throws InterruptedException {
        final Host host = Host.start(new File("."), true);
        final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();
        final String end = new String("<end of input>");
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = in.readLine()) != null) {
                        queue.add(line);
                    }
                } catch (IOException e) {
                    System.out.println("[error] cannot read the console: " + e);
                } finally {
                    queue.add(end);
                }
            }
        }, "console reader");
        reader.setDaemon(true);
        reader.start();

        long waiting = 0;
        long next = System.nanoTime();
        while (!host.isStopped()) {
            while (waiting == 0 && !host.isStopped()) {
                String line = queue.poll();
                if (line == null) {
                    break;
                }
                if (line == end) {
                    host.stop();
                    break;
                }
                String[] words = line.trim().split("\\s+");
                if (words[0].equalsIgnoreCase("wait")) {
                    try {
                        if (words.length != 2 || Long.parseLong(words[1]) < 0) {
                            throw new NumberFormatException();
                        }
                        waiting = Long.parseLong(words[1]);
                    } catch (NumberFormatException e) {
                        host.print("[error] bad line \"" + line.trim() + "\": use: wait <ticks>");
                    }
                } else {
                    host.line(line);
                }
            }
            if (host.isStopped()) {
                break;
            }
            host.tick(1);
            if (waiting > 0) {
                waiting--;
            }
            next += TICK_NANOS;
            long sleep = next - System.nanoTime();
            if (sleep > 0) {
                Thread.sleep(sleep / 1000000L, (int) (sleep % 1000000L));
            } else if (sleep < -20 * TICK_NANOS) {
                // Far behind (the machine was busy): carry on from now rather than racing
                next = System.nanoTime();
            }
        }
    }
}
