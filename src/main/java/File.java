import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the program's input texts. Not java.io.File: Main does not import that one.
 */
public class File {
    /**
     * Returns the whole text of the named file, read as UTF-8, each line followed by "\n".
     * A missing file throws NoSuchFileException, an IOException.
     */
    public String readFile(String fileName) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8)) {
            text.append(line).append("\n");
        }
        return text.toString();
    }
}
