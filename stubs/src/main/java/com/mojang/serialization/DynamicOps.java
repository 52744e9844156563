// Stand-in for DataFixerUpper's DynamicOps, with String-keyed maps only.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createInt(int value);
    T createBoolean(boolean value);
    T createString(String value);
    T createMap(Map<String, T> map);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<Map<String, T>> getMap(T input);
}
