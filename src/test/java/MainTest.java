/*
 * Runs Main as a separate JVM in a temporary folder holding three input texts, then checks what it
 * printed and the files it wrote against values worked out by hand. The @BeforeAll method runs the
 * program once and keeps its standard output in the static field out, which the printed-output
 * tests slice. The other tests read Main's output files from dir, or call Main's static helpers
 * and shannon directly on Node arrays.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs Main once as the program runs, in a folder holding its three texts, with empty standard
 * input, and checks what it printed and wrote against figures worked out by hand.
 */
class MainTest {
    @TempDir
    static Path dir;
    static String out;

    @BeforeAll
    static void runMain() throws Exception {
        // cleaned: "ab, b.a " (the digit becomes a space, the final line break is dropped)
        Files.writeString(dir.resolve("hamlet.txt"), "Ab, B.a7\n");
        // cleaned: "ba.  " (each emoji, two chars, becomes one space)
        Files.writeString(dir.resolve("matrix.txt"), "Ba.\uD83D\uDE00\uD83D\uDE00\n");
        // cleaned: "aaaaabc."
        Files.writeString(dir.resolve("pupl_fiction.txt"), "Aaaaabc.\n");
        // Starts the same java binary with the same classpath as the test JVM; the working
        // directory is dir, so Main's relative file names resolve there.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "Main")
                .directory(dir.toFile())
                .redirectOutput(dir.resolve("stdout").toFile())
                .redirectError(dir.resolve("stderr").toFile())
                .start();
        // Closing stdin makes any read by Main see end of stream instead of waiting for input.
        process.getOutputStream().close();
        // If Main exits with a non-zero code, runMain throws and every test fails.
        assertEquals(0, process.waitFor());
        out = read("stdout");
    }

    static String read(String name) throws IOException {
        return Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
    }

    /**
     * The Hamlet output is everything before the first "MATRIX"; if that word is absent, indexOf
     * gives -1 and substring throws.
     */
    static String hamletSection() {
        return out.substring(0, out.indexOf("MATRIX"));
    }

    @Test
    void cleansHamletText() throws IOException {
        assertEquals("ab, b.a ", read("hamlet_Out.txt"));
    }

    @Test
    void printsCharacterProbabilitiesAndEntropy() {
        // ' ' 2/8, ',' 1/8, '.' 1/8, 'a' 2/8, 'b' 2/8: H = 3 * 0.5 + 2 * 0.375
        assertTrue(hamletSection().contains("[0.25, 0.125, 0.125, 0.25, 0.25]\n\nH: 2.25\n"));
    }

    @Test
    void printsPairProbabilitiesEntropyAndVerdict() {
        // seven distinct pairs of seven: each 1/7, H = log2(7) up to rounding
        String section = hamletSection();
        // 1/7 = 0.1428571..., printed rounded to six places.
        assertTrue(section.contains("[0.142857, 0.142857, 0.142857, 0.142857, 0.142857, 0.142857, 0.142857]"));
        // log2(7) = 2.80735...; contains checks only this prefix.
        assertTrue(section.contains("H: 2.8073"));
        // 2 * 2.25 = 4.5, which exceeds 2.8073.
        assertTrue(section.contains("It is true: 2H(xn) > H(xn, xn+1)"));
    }

    @Test
    void encodesTextAsEightBitBinary() throws IOException {
        // Each char becomes its 8-bit code, so 'a' (97) is 01100001; eight chars give 64 bits.
        assertEquals("01100001" + "01100010" + "00101100" + "00100000"
                + "01100010" + "00101110" + "01100001" + "00100000", read("hamlet_Code_Out.txt"));
    }

    @Test
    void encodesEachPairAsSixteenBitBinary() throws IOException {
        // Pairs overlap by one char, so eight chars give seven 16-bit pairs; "ab" is 01100001
        // followed by 01100010.
        assertEquals("[0110000101100010, 0110001000101100, 0010110000100000, 0010000001100010, "
                + "0110001000101110, 0010111001100001, 0110000100100000]", read("hamlet_CodePairs_Out.txt"));
    }

    @Test
    void analysesMatrixTextUnderItsOwnFiles() throws IOException {
        assertEquals("ba.  ", read("Matrix_Out.txt"));
        // Five chars give 40 bits.
        assertEquals("0110001001100001001011100010000000100000", read("Matrix_Code_Out.txt"));
        assertEquals("[0110001001100001, 0110000100101110, 0010111000100000, 0010000000100000]",
                read("Matrix_CodePairs_Out.txt"));
    }

    @Test
    void writesShannonFanoCodesOfCharacters() throws IOException {
        // Each entry is code point--probability, then its code on the next line; 'a' is 5/8 =
        // 0.625 and gets the one-bit code 0.
        assertEquals("97--0.625\n0\n99--0.125\n10\n98--0.125\n110\n46--0.125\n111\n",
                read("pupl_fiction_out_shannonfano.txt"));
    }

    @Test
    void writesShannonFanoCodesOfPairs() throws IOException {
        // The pairs are aa four times, then ab, bc and c.: seven in all, so aa is 4/7 = 0.571429.
        assertEquals("aa--0.571429\n0\nc.--0.142857\n10\nbc--0.142857\n110\nab--0.142857\n111\n",
                read("pupl_fiction_out_shannonfano_pairs.txt"));
    }

    @Test
    void writesBitsAsNoisySignal() throws IOException {
        String text = read("pupl_fiction_Signal_Out.txt");
        // Drops the enclosing brackets and splits on ", ".
        String[] samples = text.substring(1, text.length() - 1).split(", ");
        String bits = Main.convertStringToBinary("aaaaabc.");
        assertEquals(bits.length(), samples.length);
        Set<String> zeros = new HashSet<>();
        for (int i = 0; i < samples.length; i++) {
            if (bits.charAt(i) == '0') zeros.add(samples[i]);
        }
        // Zero bits map to more than one distinct sample, so the signal is not a fixed level per
        // bit.
        assertTrue(zeros.size() > 1);
    }

    @Test
    void writesHammingParityBitsOfEachBlock() throws IOException {
        String text = read("pupl_fiction_out_hamming.txt");
        // 64 bits make five 15-bit blocks, the last padded with zeros
        assertEquals(5, text.split("Generated hamming code \n", -1).length - 1);
        // first block 011000010110000: data at positions 3,5-7,9-15,17-20 of 1..20
        assertTrue(text.startsWith("Generated hamming code \nE0 = 0\nE1 = 1\nE2 = 1\nE3 = 1\nE4 = 0\n"));
    }

    @Test
    void staticHelpers() {
        // The byte -1 gives 11111111, its two's complement bits, and 97 gives 01100001.
        assertEquals("1111111101100001", Main.convertByteArraysToBinary(new byte[] {-1, 97}));
        // 0.123456 rounds up to 0.1235 at four places.
        assertEquals(0.1235, Main.round(0.123456, 4));
        assertThrows(IllegalArgumentException.class, () -> Main.round(0.5, -1));
    }

    @Test
    void shannonFanoSplitsEvenlyAndCodesTwoElementsDirectly() {
        // Four equal 0.25 weights split into p[0..1] and p[2..3]. The upper pair gets first bit 1
        // and the lower pair 0, and inside each pair the first node gets 1. A top of -1 means an
        // empty code.
        Node[] p = new Node[4];
        for (int i = 0; i < p.length; i++) {
            p[i] = new Node();
            p[i].pro = 0.25f;
            p[i].top = -1;
        }
        Main.shannon(0, 3, p);
        assertArrayEquals(new int[] {1, 1}, Arrays.copyOf(p[0].arr, p[0].top + 1));
        assertArrayEquals(new int[] {1, 0}, Arrays.copyOf(p[1].arr, p[1].top + 1));
        assertArrayEquals(new int[] {0, 1}, Arrays.copyOf(p[2].arr, p[2].top + 1));
        assertArrayEquals(new int[] {0, 0}, Arrays.copyOf(p[3].arr, p[3].top + 1));
    }

    @Test
    void shannonFanoGivesCodesLongerThanTwentyBits() {
        // each probability is half the next, so each split takes off only the top node
        Node[] p = new Node[22];
        // p[i] = 2^(i-22), so p[21] = 1/2, and each split sets the largest remaining node apart.
        for (int i = 0; i < p.length; i++) {
            p[i] = new Node();
            p[i].pro = (float) Math.pow(2, i - p.length);
            p[i].top = -1;
        }
        Main.shannon(0, p.length - 1, p);
        // Twenty splits each add one bit, and the last two-node step adds one more: 21 bits, so
        // top is 20.
        assertEquals(20, p[0].top);
    }
}
