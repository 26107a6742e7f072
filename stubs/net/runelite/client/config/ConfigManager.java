// Stand-in for the game client (host program, not served by any registry): keeps settings by group and key, and answers a config interface with them or its defaults.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, String value) {
        // Posts no ConfigChanged event, unlike RuneLite's manager.
        values.put(group + "." + key, value);
    }

    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : values.get(group + "." + item.keyName());
            if (value == null) {
                return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                        .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(args == null ? new Object[0] : args);
            }
            return convert(method, value);
        }));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Method method, String value) {
        // Parses only int, boolean, enums and storage boxes; RuneLite parses more types.
        Class<?> type = method.getReturnType();
        if (type == int.class) {
            return Integer.parseInt(value);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) type, value);
        }
        if (type == ConfigStorageBox.class) {
            return new ConfigStorageBox<>(value);
        }
        return value;
    }
}
