import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Pins the resources the checked-in R.java files name to the ids those files give them: writes aapt2's
 * --stable-ids file (PACKAGE:type/name = 0x7fTTEEEE) for every resource of those files. Style names are
 * taken from the resource dirs (R.java has Theme_X for Theme.X).
 * usage: java StableIds.java PACKAGE OUT_FILE JAVA_SRC_DIR RES_DIR...
 */
public class StableIds {
  static final Pattern TYPE = Pattern.compile("class (\\w+)\\s*\\{");
  static final Pattern FIELD = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
  static final Pattern STYLE = Pattern.compile("<style\\s+name=\"([^\"]+)\"");

  public static void main(String[] a) throws IOException {
    Map<String, String> styles = new HashMap<>();
    for (int i = 3; i < a.length; i++) {
      if (a[i].isEmpty() || !Files.isDirectory(Paths.get(a[i]))) continue;
      try (Stream<Path> s = Files.walk(Paths.get(a[i]))) {
        for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = STYLE.matcher(Files.readString(f, StandardCharsets.UTF_8));
          while (m.find()) styles.put(m.group(1).replace('.', '_'), m.group(1));
        }
      }
    }
    TreeMap<Long, String> out = new TreeMap<>();
    List<Path> rs;
    try (Stream<Path> s = Files.walk(Paths.get(a[2]))) { rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rs) {
      String type = null;
      for (String l : Files.readAllLines(r, StandardCharsets.UTF_8)) {
        Matcher t = TYPE.matcher(l);
        if (t.find()) { type = t.group(1); continue; }
        Matcher m = FIELD.matcher(l);
        if (m.find() && type != null && !type.equals("styleable")) {
          String name = type.equals("style") ? styles.getOrDefault(m.group(1), m.group(1)) : m.group(1);
          out.put(Long.decode(m.group(2)), a[0] + ":" + type + "/" + name + " = 0x" + Long.toHexString(Long.decode(m.group(2))));
        }
      }
    }
    Path f = Paths.get(a[1]);
    Files.createDirectories(f.toAbsolutePath().getParent());
    Files.writeString(f, String.join("\n", out.values()) + "\n", StandardCharsets.UTF_8);
  }
}
