package m1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ads SDK's flag store: values by key. */
public final class r_2 {
  private static final r_2 instance = new r_2();
  private final Map<String, Object> values = new ConcurrentHashMap<>();

  public static r_2 c() {
    return instance;
  }

  /** The flag's value; null before cz.c has given it a default. */
  public Object b(String key) {
    return values.get(key);
  }

  /** Sets a flag; with replace false only when it has no value yet. */
  public void a(String key, Object value, boolean replace) {
    if (replace)
      values.put(key, value);
    else
      values.putIfAbsent(key, value);
  }
}
