// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.configuration.file;

/**
 * Options of a file configuration: the header comment written at the top of the saved file.
 */
public class FileConfigurationOptions {

    private String header;
    private boolean copyHeader = true;

    public String header() {
        return header;
    }

    public FileConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public boolean copyHeader() {
        return copyHeader;
    }

    public FileConfigurationOptions copyHeader(boolean copyHeader) {
        this.copyHeader = copyHeader;
        return this;
    }
}
