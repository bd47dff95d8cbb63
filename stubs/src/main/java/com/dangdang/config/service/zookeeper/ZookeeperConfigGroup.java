/*
 * Stand-in for the maker's config-toolkit class
 * com.dangdang.config.service.zookeeper.ZookeeperConfigGroup (a key/value group kept in
 * ZooKeeper). This one has no ZooKeeper: it answers from the classpath resource
 * /<group name>.properties, read once when the group is created.
 */
package com.dangdang.config.service.zookeeper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ZookeeperConfigGroup {

    private final Properties properties = new Properties();

    public ZookeeperConfigGroup(String name) {
        InputStream in = ZookeeperConfigGroup.class.getResourceAsStream("/" + name + ".properties");
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read /" + name + ".properties", e);
        }
    }

    /**
     * The value of the key, or null when the group has no such key.
     */
    public String get(String key) {
        return properties.getProperty(key);
    }
}
