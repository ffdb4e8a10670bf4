/*
 * Computes single-character and adjacent-pair statistics for three text files and writes several
 * encodings of each. For each file, main takes the text returned by file.readFile and normalizes
 * it: letters, periods and commas are kept, every other byte becomes a space, and capitals are
 * lowercased. It then counts character and overlapping pair frequencies, rounds them with round,
 * sums Shannon entropy for both and compares the two through endropies. The first two files also
 * get their normalized text and 8-bit binary forms written out. The third instead feeds its
 * probabilities through sortByProbability and the recursive shannon split into Shannon-Fano codes
 * written by display and display2, then maps its bits to a noisy ±1 signal and Hamming-encodes
 * 15-bit blocks through generateCode and calculation. Between steps the program blocks on
 * System.in.read, pausing until a byte arrives on standard input.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.stream.IntStream;

public class Main {
       public static void main(String[] args) throws IOException {
           System.out.println();System.out.println("--------------HUMLET-----------------");System.out.println();System.out.println();
    // File resolves to a class in this program's own package, since java.io.File is not imported;
    // one instance serves all three reads.
    File file = new File();
    String Ascii = null;
    try {
        Ascii = file.readFile("hamlet.txt");
    } catch (IOException e) {
        // main declares IOException, so a failed read ends the whole run before any output for
        // that file.
        throw e;
    }

     try {
        // Indexed by byte value; after filtering only 32, 44, 46 and 97 to 122 remain, so 255
        // slots are enough.
        int[] characters = new int[255];
        Arrays.fill(characters, 0, 255, 0);

        int i, j;
        ArrayList<Double> Posibility = new ArrayList<Double>();
        ArrayList<Double> PosibilityPaiars = new ArrayList<Double>();
        // Holds each byte value that occurred, in ascending order, one entry per Posibility entry
        // and in the same order.
        ArrayList<Integer> characters2 = new ArrayList<Integer>();

        byte[] bytes2 = Ascii.getBytes("US-ASCII");
        double sum = 0;
        double sumPaiars = 0;

        // The loop stops one byte short, and that last byte is also dropped by the copy below, so
        // the normalized text is one byte shorter than the input. Kept bytes are A–Z, a–z, '.'
        // (46) and ',' (44); any other byte becomes a space (32).
        for (i = 0; i < bytes2.length - 1; i++) {
            if ((bytes2[i] < 65 || bytes2[i] > 90) && ((bytes2[i] < 97 || bytes2[i] > 122) )&&  bytes2[i]!=46 &&  bytes2[i]!=44  ) {
                 bytes2[i]=32;
                }
            // Runs after the replacement, so only real capitals reach it; adding 32 maps 'A' (65)
            // to 'a' (97).
            if (bytes2[i] >= 65 && bytes2[i] <= 90) {
                bytes2[i] += 32;
            }
        }

        // An empty text makes this length −1, and the allocation throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[bytes2.length - 1];

        for (i = 0; i < bytes2.length - 1; i++) {
            bytes[i]=bytes2[i];
        }

        // Setting location of output file
        FileOutputStream outputStream = new FileOutputStream("hamlet_Out.txt");
        // Writes the normalized bytes exactly as they are, one byte per character.
        outputStream.write(bytes);
        outputStream.close();
        System.out.println("File has been transformed successfully");
        System.out.println( "OutputFile: " + "hamlet_Out.txt " );	System.out.println();System.out.println();System.out.println("Press Enter");
        // Blocks until one byte is available on standard input; each later read call consumes one
        // more byte.
        System.in.read();

        for (i = 0; i < bytes.length; i++) {
            // Every byte is non-negative here after filtering, so it indexes the counts directly.
            characters[bytes[i]]++;
        }

        for (i = 0; i < characters.length; i++) {
            if (characters[i] != 0) {
                // Relative frequency rounded to 4 places, e.g. 1,523 spaces in 10,000 bytes gives
                // 0.1523. A character seen once in 100,000 bytes rounds to 0.0 and is then skipped
                // by the entropy loop.
                Posibility.add(round((double) characters[i] / (bytes.length), 4));
                characters2.add(i);
            }
        }

        for (i = 0; i < Posibility.size(); i++) {
            // Entropy in bits, −Σ p·log2 p, with log2 formed as ln p / ln 2; zeros are skipped
            // because Math.log(0) is −∞ and 0·−∞ would make the sum NaN.
            if(Posibility.get(i)!=0)
                sum += -Posibility.get(i)*(Math.log(Posibility.get(i))/Math.log(2));
        }

        System.out.println("Posibility AND Entropia for Characters");	System.out.println(Arrays.toString(Posibility.toArray()));	System.out.println();
        System.out.println("H: " + sum);	System.out.println();System.out.println();System.out.println("Press Enter");
        System.in.read();System.in.read();

        // All bytes are below 128, so UTF-8 decoding gives one char per byte and AsciiN.length()
        // equals bytes.length.
        String AsciiN = new String(bytes, "UTF-8");
        // Sized for the worst case where all length−1 overlapping pairs are distinct; an empty
        // normalized text gives size −1 and throws.
        String[] Pairs = new String[AsciiN.length() - 1];
        Arrays.fill(Pairs, 0, AsciiN.length() - 1, " ");
        int[] Value = new int[AsciiN.length() - 1];
        Arrays.fill(Value, 0, AsciiN.length() - 1, 0);


        // m is the index of the last distinct pair stored so far; −1 means none yet.
        int m = -1;
        String st = "";
        int k=1;
        // Walks every overlapping two-character window; search only compares Pairs[0..m], so the
        // space fill is never matched, and each new pair is stored once and counted once.
        for (i = 0; i < AsciiN.length() - 1; i++) {
            st = AsciiN.substring(i, i + 2);

            if (!search(m, st, Pairs)) {
                m += 1;
                Pairs[m] = st;
                int count = 0; k = 0;
                // Counts every start position of st, overlapping ones included, because k restarts
                // one past each match; in "aaa" the pair "aa" is found at 0 and 1, giving 2. Each
                // new pair rescans the whole text.
                while (AsciiN.indexOf(st, k) != -1) {
                    k = AsciiN.indexOf(st, k) + 1;
                    if (k > -1) {
                        count++;
                    }
                }
                Value[m] = count;
            }
        }

        // Trims to the m+1 distinct pairs, still in first-seen order with Value2[i] counting
        // Pairs2[i].
        String[] Pairs2 = new String[m + 1];
        int[] Value2 = new int[m + 1];

        for (i = 0; i < m + 1; i++) {
            Pairs2[i] = Pairs[i];
            Value2[i] = Value[i];
        }



        for (j = 0; j < Pairs2.length; j++) {
            // Divides by Value.length, the total number of overlapping windows (text length − 1),
            // not by the distinct count, so before rounding to 6 places the values sum to 1.
            PosibilityPaiars.add(round((((double) Value2[j]) / (Value.length)), 6));
        }

        for (i = 0; i < PosibilityPaiars.size(); i++) {
            if(PosibilityPaiars.get(i)!=0)
                sumPaiars += -PosibilityPaiars.get(i)*(Math.log(PosibilityPaiars.get(i))/Math.log(2));
        }

        System.out.println("Posibility AND Entropia for Pairs");	System.out.println(Arrays.toString(PosibilityPaiars.toArray()));	System.out.println();
        System.out.println("H: " + sumPaiars);	System.out.println();
        // endropies tests 2·H(x) ≥ H(pair), so an exact tie also prints the "true" message.
        if(endropies(sum,sumPaiars))System.out.println( "It is true: 2H(xn) > H(xn, xn+1)");
        else System.out.println( "It is NOT true: 2H(xn) > H(xn, xn+1)");
        System.out.println();System.out.println();	System.out.println("Press Enter");	System.in.read();System.in.read();

        // Setting location of output file
        String s3= convertStringToBinary(AsciiN);
        // s3 spells each character as eight '0'/'1' digits, so this file is eight times as long as
        // the normalized text.
        FileOutputStream outputStream2 = new FileOutputStream("hamlet_Code_Out.txt");
        byte[] strToBytes2 = s3.getBytes();
        outputStream2.write(strToBytes2);
        outputStream2.close();
        System.out.println("File has been encoded successfully");
        System.out.println( "OutputFile: " + "hamlet_Code_Out.txt " );	System.out.println();System.out.println();System.out.println("Press Enter");	System.in.read();System.in.read();

        String[] pairBits = new String[AsciiN.length()-1];
        String[] allPaiars = new String[AsciiN.length()-1];

        // Same windows as the pair count above, but with duplicates kept and in text order.
        for(i=0; i < AsciiN.length()-1; i++){
            allPaiars[i] = AsciiN.substring(i, i+2);
        }

        for(i=0; i < AsciiN.length()-1; i++){
            // Each entry becomes 16 digits, two 8-bit groups.
            pairBits[i]= convertStringToBinary(allPaiars[i]);
        }

        // Setting location of output file
        String s4= Arrays.toString(pairBits);
        // Arrays.toString wraps the list in brackets and separates entries with ", ".
        FileOutputStream outputStream3 = new FileOutputStream("hamlet_CodePairs_Out.txt");
        byte[] strToBytes3 = s4.getBytes();
        outputStream3.write(strToBytes3);
        outputStream3.close();
        System.out.println("File with Pairs has been encoded successfully");
        System.out.println( "OutputFile: " + "hamlet_CodePairs_Out.txt " );	System.out.println();System.out.println();System.out.println("Press Enter");	System.in.read();System.in.read();

    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
          System.out.println();System.out.println();	System.out.println();System.out.println();
          System.out.println();System.out.println();	System.out.println();System.out.println();
          System.out.println();System.out.println("--------------MATRIX-----------------");System.out.println();System.out.println();
    try {
        // Repeats the first file's steps on this text, reusing file and Ascii; only output names
        // and one extra pause differ.
        Ascii = file.readFile("matrix.txt");
    } catch (IOException e) {
        throw e;
    }

     try {
        int[] characters = new int[255];
        Arrays.fill(characters, 0, 255, 0);

        int i, j;
        ArrayList<Double> Posibility = new ArrayList<Double>();
        ArrayList<Double> PosibilityPaiars = new ArrayList<Double>();
        ArrayList<Integer> characters2 = new ArrayList<Integer>();

        byte[] bytes2 = Ascii.getBytes("US-ASCII");
        double sum = 0;
        double sumPaiars = 0;

        for (i = 0; i < bytes2.length - 1; i++) {
            if ((bytes2[i] < 65 || bytes2[i] > 90) && ((bytes2[i] < 97 || bytes2[i] > 122) )&&  bytes2[i]!=46 &&  bytes2[i]!=44  ) {
                 bytes2[i]=32;
                }
            if (bytes2[i] >= 65 && bytes2[i] <= 90) {
                bytes2[i] += 32;
            }
        }

        byte[] bytes = new byte[bytes2.length - 1];

        for (i = 0; i < bytes2.length - 1; i++) {
            bytes[i]=bytes2[i];
        }

                        // Setting location of output file
                        FileOutputStream outputStream = new FileOutputStream("Matrix_Out.txt");
            outputStream.write(bytes);
            outputStream.close();
            System.out.println("File has been transformed successfully");
            System.out.println( "OutputFile: " + "Matrix_Out.txt " );	System.out.println();System.out.println();System.out.println("Press Enter");
            System.in.read();System.in.read();

            for (i = 0; i < bytes.length; i++) {
            characters[bytes[i]]++;
            }

        for (i = 0; i < characters.length; i++) {
            if (characters[i] != 0) {
                Posibility.add(round((double) characters[i] / (bytes.length), 4));
                characters2.add(i);
            }
        }

        for (i = 0; i < Posibility.size(); i++) {
            if(Posibility.get(i)!=0)
                sum += -Posibility.get(i)*(Math.log(Posibility.get(i))/Math.log(2));
        }

        System.out.println("Posibility AND Entropia for Characters");	System.out.println(Arrays.toString(Posibility.toArray()));	System.out.println();
        System.out.println("H: " + sum);	System.out.println();System.out.println();System.out.println("Press Enter");
        System.in.read();System.in.read();

        String AsciiN = new String(bytes, "UTF-8");
        String[] Pairs = new String[AsciiN.length() - 1];
        Arrays.fill(Pairs, 0, AsciiN.length() - 1, " ");
        int[] Value = new int[AsciiN.length() - 1];
        Arrays.fill(Value, 0, AsciiN.length() - 1, 0);


        int m = -1;
        String st = "";
        int k=1;
        for (i = 0; i < AsciiN.length() - 1; i++) {
            st = AsciiN.substring(i, i + 2);

            if (!search(m, st, Pairs)) {
                m += 1;
                Pairs[m] = st;
                int count = 0; k = 0;
                while (AsciiN.indexOf(st, k) != -1) {
                    k = AsciiN.indexOf(st, k) + 1;
                    if (k > -1) {
                        count++;
                    }
                }
                Value[m] = count;
            }
        }

        String[] Pairs2 = new String[m + 1];
        int[] Value2 = new int[m + 1];

        for (i = 0; i < m + 1; i++) {
            Pairs2[i] = Pairs[i];
            Value2[i] = Value[i];
        }



        for (j = 0; j < Pairs2.length; j++) {
            PosibilityPaiars.add(round((((double) Value2[j])/(Value.length)),6));
        }

        for (i = 0; i < PosibilityPaiars.size(); i++) {
            if(PosibilityPaiars.get(i)!=0)
                sumPaiars += -PosibilityPaiars.get(i)*(Math.log(PosibilityPaiars.get(i))/Math.log(2));
        }

        System.out.println("Posibility AND Entropia for Pairs");	System.out.println(Arrays.toString(PosibilityPaiars.toArray()));	System.out.println();
        System.out.println("H: " + sumPaiars);	System.out.println();
        if(endropies(sum,sumPaiars))System.out.println( "It is true: 2H(xn) > H(xn, xn+1)");
        else System.out.println( "It is NOT true: 2H(xn) > H(xn, xn+1)");
        System.out.println();System.out.println();	System.out.println("Press Enter");	System.in.read();System.in.read();

        // Setting location of output file
        String s3= convertStringToBinary(AsciiN);
        FileOutputStream outputStream2 = new FileOutputStream("Matrix_Code_Out.txt");
        byte[] strToBytes2 = s3.getBytes();
        outputStream2.write(strToBytes2);
        outputStream2.close();
        System.out.println("File has been encoded successfully");
        System.out.println( "OutputFile: " + "Matrix_Code_Out.txt " );		System.out.println();System.out.println();System.out.println("Press Enter");	System.in.read();System.in.read();

        String[] pairBits = new String[AsciiN.length()-1];
        String[] allPaiars = new String[AsciiN.length()-1];

        for(i=0; i < AsciiN.length()-1; i++){
            allPaiars[i] = AsciiN.substring(i, i+2);
        }

        for(i=0; i < AsciiN.length()-1; i++){
            pairBits[i]= convertStringToBinary(allPaiars[i]);
        }

        // Setting location of output file
        String s4= Arrays.toString(pairBits);
        FileOutputStream outputStream3 = new FileOutputStream("Matrix_CodePairs_Out.txt");
        byte[] strToBytes3 = s4.getBytes();
        outputStream3.write(strToBytes3);
        outputStream3.close();
        System.out.println("File with Pairs has been encoded successfully");
        System.out.println( "OutputFile: " + "Matrix_CodePairs_Out.txt " );	System.out.println();System.out.println();System.out.println("Press Enter");	System.in.read();System.in.read();

    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
          System.out.println();System.out.println();	System.out.println();System.out.println();
          System.out.println();System.out.println();	System.out.println();System.out.println();
          System.out.println();System.out.println("--------------PUPL FICTION-----------------");System.out.println();System.out.println();
    try {
        Ascii = file.readFile("pupl_fiction.txt");
    } catch (IOException e) {
        throw e;
    }

     try {
        int[] characters = new int[255];
        Arrays.fill(characters, 0, 255, 0);

        int i, j;
        ArrayList<Double> Posibility = new ArrayList<Double>();
        ArrayList<Double> PosibilityPaiars = new ArrayList<Double>();
        ArrayList<Integer> characters2 = new ArrayList<Integer>();

        byte[] bytes2 = Ascii.getBytes("US-ASCII");
        double sum = 0;
        double sumPaiars = 0;

        for (i = 0; i < bytes2.length - 1; i++) {
            if ((bytes2[i] < 65 || bytes2[i] > 90) && ((bytes2[i] < 97 || bytes2[i] > 122) )&&  bytes2[i]!=46 &&  bytes2[i]!=44  ) {
                 bytes2[i]=32;
                }
            if (bytes2[i] >= 65 && bytes2[i] <= 90) {
                bytes2[i] += 32;
            }
        }

        byte[] bytes = new byte[bytes2.length - 1];

        for (i = 0; i < bytes2.length - 1; i++) {
            bytes[i]=bytes2[i];
        }

        // No normalized-text or probability output is produced for this file; its counts feed the
        // Shannon-Fano step below.
        for (i = 0; i < bytes.length; i++) {
            characters[bytes[i]]++;
        }

        for (i = 0; i < characters.length; i++) {
            if (characters[i] != 0) {
                Posibility.add(round((double) characters[i] / (bytes.length), 4));
                characters2.add(i);
            }
        }

        for (i = 0; i < Posibility.size(); i++) {
            if(Posibility.get(i)!=0)
                sum += -Posibility.get(i)*(Math.log(Posibility.get(i))/Math.log(2));
        }

        String AsciiN = new String(bytes, "UTF-8");
        String[] Pairs = new String[AsciiN.length() - 1];
        Arrays.fill(Pairs, 0, AsciiN.length() - 1, " ");
        int[] Value = new int[AsciiN.length() - 1];
        Arrays.fill(Value, 0, AsciiN.length() - 1, 0);


        int m = -1;
        String st = "";
        int k=1;
        for (i = 0; i < AsciiN.length() - 1; i++) {
            st = AsciiN.substring(i, i + 2);

            if (!search(m, st, Pairs)) {
                m += 1;
                Pairs[m] = st;
                int count = 0; k = 0;
                while (AsciiN.indexOf(st, k) != -1) {
                    k = AsciiN.indexOf(st, k) + 1;
                    if (k > -1) {
                        count++;
                    }
                }
                Value[m] = count;
            }
        }

        String[] Pairs2 = new String[m + 1];
        int[] Value2 = new int[m + 1];

        for (i = 0; i < m + 1; i++) {
            Pairs2[i] = Pairs[i];
            Value2[i] = Value[i];
        }

        for (j = 0; j < Pairs2.length; j++) {
            PosibilityPaiars.add(round((((double) Value2[j])/(Value.length)),6));
        }

        for (i = 0; i < PosibilityPaiars.size(); i++) {
            if(PosibilityPaiars.get(i)!=0)
                sumPaiars += -PosibilityPaiars.get(i)*(Math.log(PosibilityPaiars.get(i))/Math.log(2));
        }

        // The stored byte values are already distinct and ascending, so distinct() keeps their
        // order and count, and uniqeChar stays parallel to Posibility.
        int tmp[] = new int[characters2.size()];
        for (i = 0; i < characters2.size(); i++) {
            tmp[i] = characters2.get(i);
        }
        
        int[] uniqeChar= IntStream.of(tmp).distinct().toArray();
            
        // One slot for each of the 29 possible filtered characters plus one for the remainder node
        // set after the loop.
        Node[] p = new Node[30];
        float total = 0;

        int n =uniqeChar.length;
        // shannon fano
        for (i = 0; i < n; i++) {
            // The decimal byte value is appended to sym, e.g. "97" for 'a', not the character
            // itself.
            String ch= Integer.toString(uniqeChar[i]);
            p[i] = new Node();
            p[i].sym += ch;
        }

        double[] target = new double[Posibility.size()];
        for (int index1 = 0; index1 < target.length; index1++) {
            target[index1] = Posibility.get(index1);
        }

        float[] x = new float[target.length];
        for (int index1 = 0; index1 < target.length; index1++) {
            x[index1] = (float) target[index1];
        }

        // Each value was rounded on its own, so the sum can pass 1; any probability that would
        // push the running total above 1 is taken back out of it.
        for (i = 0; i < n; i++) {
            p[i].pro = x[i];
            total += p[i].pro;

            if (total > 1)
                total -= p[i].pro;
        }

        // After the loop i equals n, so this extra node gets 1 − total, never negative since total
        // stays at most 1; it lies outside the range sorted and coded below.
        p[i] = new Node();
        p[i].pro = 1 - total;

        // Ascending order puts the most probable symbol at index n−1, which shannon relies on.
        sortByProbability(n, p);

        // top = −1 marks an empty code, so the first bit shannon adds goes into arr[0].
        for (i = 0; i < n; i++)
            p[i].top = -1;

        shannon(0, n - 1, p);

        // display writes from index n−1 down, most probable symbol first.
        display(n, p);System.out.println("shannon fano encode");System.out.println( "OutputFile: " + "pupl_fiction_out_shannonfano.txt " );	System.out.println();System.out.println();System.out.println("Press Enter");
        System.in.read();System.in.read();
            
        
        // 841 is 29 × 29, the count of ordered pairs of the 29 filtered characters. One more slot
        // is taken by the remainder node at index nPairs, giving 842.
        Node[] pPairs = new Node[842]; int i1=0;
        
        float totalPairs = 0;
        // Pairs2 holds the distinct pairs parallel to PosibilityPaiars, so each node gets the pair
        // text as sym and its probability as pro.
        int nPairs =Pairs2.length;
        //Shannon for Pairs

        for (i1 = 0; i1 < nPairs; i1++) {
            String chPairs= Pairs2[i1];
            pPairs[i1] = new Node();
            pPairs[i1].sym += chPairs;
        }

        double[] targetPairs = new double[PosibilityPaiars.size()];
        for (int index1 = 0; index1 < targetPairs.length; index1++) {
            targetPairs[index1] = PosibilityPaiars.get(index1);
        }

        float[] xPairs = new float[targetPairs.length];
        for (int index1 = 0; index1 < targetPairs.length; index1++) {
            xPairs[index1] = (float) targetPairs[index1];
        }

        for (i1 = 0; i1 < nPairs; i1++) {
            pPairs[i1].pro = xPairs[i1];
            totalPairs += pPairs[i1].pro;

            if (totalPairs > 1)
                totalPairs -= pPairs[i1].pro;
        }

        // After the loop i1 equals nPairs; the leftover-probability node goes there, outside the
        // coded range, like the single-character case.
        pPairs[i1] = new Node();
        pPairs[i1].pro = 1 - totalPairs;

        sortByProbability(nPairs, pPairs);

        for (i1 = 0; i1 < nPairs; i1++)
            pPairs[i1].top = -1;

        // Codes only the nPairs real pairs at indexes 0 to nPairs−1.
        shannon(0, nPairs - 1, pPairs);

        display2(nPairs, pPairs);System.out.println("Pairs shannon fano encode");System.out.println( "OutputFile: " + "pupl_fiction_out_shannonfano_pairs.txt" );	System.out.println();System.out.println();System.out.println("Press Enter");
        System.in.read();System.in.read();
        
        // The whole normalized text as 8 bits per character, the bit stream used for both the
        // signal and the Hamming blocks.
        StringBuilder Code1= new StringBuilder(convertStringToBinary(AsciiN));
        String[] signal = new String[Code1.length()];

                         System.out.println("successful 'MY' encoding");	System.out.println();System.out.println();System.out.println("Press Enter");	System.in.read();System.in.read();
	
		// Maps each '0' to −1 and each '1' to +1, one level per bit.
		for(i=0; i < Code1.length(); i++){
			if (String.valueOf(Code1.charAt(i)).equals("0"))signal[i]="-1";
			else signal[i]="1";
		}

		Random r = new Random();
		double noise;
		// A new Gaussian draw for each sample, with mean 0.1 and standard deviation
		// sqrt(9.54242509439), about 3.09.
		for(i=0; i < Code1.length(); i++){
			noise =(r.nextGaussian())*Math.sqrt(9.54242509439)+0.1;
			// Each stored sample is its ±1 level plus the noise draw, kept as a decimal string.
			signal[i]=String.valueOf(Double.parseDouble(signal[i])+noise);
		}

        // Arrays.toString writes the samples in brackets, separated by ", ".
        FileOutputStream outputStream3 = new FileOutputStream("pupl_fiction_Signal_Out.txt");
        String s4= Arrays.toString(signal);
        byte[] strToBytes3 = s4.getBytes();
        outputStream3.write(strToBytes3);
        outputStream3.close();
        System.out.println("Transform to Signal with 9db Noise");
        System.out.println( "OutputFile: " + "pupl_fiction_Signal_Out.txt " );	System.out.println();System.out.println();System.out.println("Press Enter");	System.in.read();System.in.read();
       
        String CodeHamming= Code1.toString();
        int parityBits, parityBits2=1;
        String[] blocks= new String[CodeHamming.length()/15];
        // Each block appends its parity bits, so the file is emptied once before the first.
        new FileOutputStream("pupl_fiction_out_hamming.txt").close();
        // The lookbehind on \G followed by 15 dots splits after every 15 characters, e.g. 40 bits
        // give blocks of 15, 15 and 10.
        blocks = CodeHamming.split("(?<=\\G...............)");
        // pad the last block to 15 bits
        String tmp2 = String.format("%1$15s", blocks[blocks.length - 1]).replace(' ', '0');
        // %15s pads on the left, so a short last block keeps its bits at the right end, e.g.
        // "1011" becomes eleven zeros then 1011; a full block is unchanged.
        blocks[blocks.length - 1]=tmp2.substring(tmp2.length() - 15, tmp2.length());
        for(i = 0; i < blocks.length; i++){

            // Finds the smallest count with 2^p ≥ 15 + p + 1; starting from 1 it climbs to 5 (32 ≥
            // 21) on the first block and stays there.
            while(Math.pow(2, parityBits2)<15+parityBits2+1){
                parityBits2++;
            }
            
            parityBits=parityBits2;
            // Spreads the 15 data bits over a 21-slot array with parity slots 1, 2, 4, 8 and 16;
            // calculation then fills those slots and appends them to the file.
            int ar[] = generateCode(blocks[i], 15, parityBits);
            ar=calculation(ar,parityBits);
        }

        System.out.println("Hamming encoding");System.out.println( "OutputFile: " + "pupl_fiction_out_hamming.txt" );	System.out.println();System.out.println();System.out.println("Press Enter");
        System.in.read();System.in.read();
        
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
}

/**
 * Rounds to the given decimal places by scaling, e.g. round(0.123456, 4) scales to 1234.56,
 * Math.round gives 1235, and 0.1235 is returned.
 */
public static double round(double value, int places) {
    if (places < 0) throw new IllegalArgumentException();

    long factor = (long) Math.pow(10, places);
    value = value * factor;
    long tmp = Math.round(value);
    return (double) tmp / factor;
}

public static boolean endropies(double sum, double sumPaiars){
    // Twice the single-character entropy is compared with the pair entropy; equality counts as
    // true.
    if (2*sum>=sumPaiars){
        return true;
    }
    return false;
}

/**
 * Linear scan of the first m+1 entries; with m = −1 the loop never runs and the result is false.
 */
public static boolean	search(int m,  String z,  String  [] Pairs){
    int i;
    for ( i =0; i<=m; i++){
        if(Pairs[i].equals(z))
            return true;
    }
    return false;
}

/**
 * Writes each char as its binary value left-padded with zeros to 8 digits, e.g. 'a' (97) gives
 * 01100001; a char above 255 would give more than 8 digits, but the text passed here holds only
 * values below 128.
 */
public static String convertStringToBinary(String input) {
    StringBuilder result = new StringBuilder();
    char[] chars = input.toCharArray();
    for (char aChar : chars) {
        result.append(String.format("%8s", Integer.toBinaryString(aChar)).replaceAll(" ", "0"));
    }
    return result.toString();
}

/**
 * Emits each byte's 8 bits from most significant down by testing bit 7 (mask 128) and shifting
 * left, e.g. byte 5 gives 00000101 and byte −1 gives 11111111.
 */
public static String convertByteArraysToBinary(byte[] input)
{
    StringBuilder result = new StringBuilder();
    for (byte b : input) {
        int val = b;
        for (int i = 0; i < 8; i++)
        {
            result.append((val & 128) == 0 ? 0 : 1);
            val <<= 1;
        }
    }
    return result.toString();
}

/**
 * Bubble sort of p[0..n−1] into ascending pro, making n−1 passes; only pro and sym move, so top
 * and arr stay in their slots, and main resets top and builds codes only after sorting.
 */
static void sortByProbability( int n, Node [] p) {
    int i, j;

    Node temp = new Node();

    for (j = 1; j <= n - 1; j++) {
        for (i = 0; i < n - 1; i++) {
            if ((p[i].pro) > (p[i + 1].pro)) {
                temp.pro = p[i].pro;
                temp.sym = p[i].sym;
                p[i].pro = p[i + 1].pro;
                p[i].sym = p[i + 1].sym;
                p[i + 1].pro = temp.pro;
                p[i + 1].sym = temp.sym;
            }
        }
    }
}

/**
 * Walks from index n−1 down, most to least probable after the ascending sort, writing a "sym--pro"
 * line then a line of code bits arr[0..top]; the file is overwritten on each call.
 */
static void display(int n, Node[] p) throws IOException {
    int i, j;
    String s="";
    for (i = n - 1; i >= 0; i--) {

        s+=p[i].sym + "--" + p[i].pro + "\n";

        for (j = 0; j <= p[i].top; j++)
        s+=p[i].arr[j];
        s+="\n";
    }
    // Setting location of output file
    FileOutputStream outputStream4 = new FileOutputStream("pupl_fiction_out_shannonfano.txt");
    byte[] strToBytes4 = s.getBytes();
    outputStream4.write(strToBytes4);
    outputStream4.close();
}

/**
 * Same layout as display, for the pair nodes, written to the pairs file.
 */
static void display2(int n, Node[] p) throws IOException {
    int i, j;
    String s="";
    for (i = n - 1; i >= 0; i--) {

        s+=p[i].sym + "--" + p[i].pro + "\n";

        for (j = 0; j <= p[i].top; j++)
        s+=p[i].arr[j];
        s+="\n";
    }
        // Setting location of output file
        FileOutputStream outputStream4 = new FileOutputStream("pupl_fiction_out_shannonfano_pairs.txt");
    byte[] strToBytes4 = s.getBytes();
    outputStream4.write(strToBytes4);
    outputStream4.close();
}

/**
 * For each parity position x = 2^i, XORs into ar[x] every position j whose bit i is set, giving
 * even parity over what x covers; x = 1 covers 3, 5, … 19 and x = 16 covers 17 to 20. The values
 * are logged as E0, E1, … and appended, since the file is opened in append mode, so each block
 * adds its own lines.
 */
static int[] calculation(int ar[], int parityBits) throws IOException{
    int i, x, j;
    String s="";
    int k = 0;
    s+="Generated hamming code \n";
    for (i = 0; i < parityBits; i++) {
        x = (int) Math.pow(2, i);

        for (j = 1; j < ar.length; j++) {
            if (((j >> i) & 1) == 1) {
                if (x != j)
                    ar[x] = ar[x] ^ ar[j];
            }
        }
        s+="E" + k + " = " + ar[x] + "\n";
        k++;
    }

    // Setting location of output file
    FileOutputStream outputStream4 = new FileOutputStream("pupl_fiction_out_hamming.txt",true);
    byte[] strToBytes4 = s.getBytes();
    outputStream4.write(strToBytes4);
    outputStream4.close();

    return ar;
}

/**
 * Index 0 is unused, so positions run from 1 and calculation can test their bits directly. With 5
 * parity and 15 data bits, positions 1, 2, 4, 8 and 16 stay 0 for parity and the other 15 take the
 * data bits in order, using all of bits.
 */
static int[] generateCode(String bits, int dataLen, int parityBits){
    int[] ar = new int[parityBits + dataLen+1];
    int i, j;
    // positions that are powers of two hold parity bits
    for (i = 0, j = 0; i < ar.length-1; i++) {
        // i + 1 is a power of two exactly when its log2 has no fractional part, so ceil and floor
        // agree.
        if (Math.ceil((Math.log(i + 1) / Math.log(2))) - (Math.floor((Math.log(i + 1) / Math.log(2)))) == 0) {
            ar[i + 1] = 0;
        } else {
            ar[i + 1] = bits.charAt(j) - '0';
            j++;
        }
    }

    return ar;
}
/**
 * Recursively splits p[l..h], sorted ascending, into a left and right group of near-equal total
 * probability, appends 1 to each code in the left group and 0 to each in the right, then recurses
 * on both. Empty or single-item ranges return at once.
 */
static void shannon(int l, int h, Node[] p){
        int i, j, k = 0;
        float pack1 = 0;
        float pack2 = 0;
        float diff1 = 0;
        float diff2 = 0;

        if (((l + 1) == h) || (l == h) || (l>h))
        {
        if ((l == h) || (l > h)) return;

        // Two items: the larger, at h, gets 0 and the smaller gets 1; the pre-increment moves top
        // from −1 to 0 on a first bit.
        p[h].arr[++(p[h].top)] = 0;
        p[l].arr[++(p[l].top)] = 1;
                        return;
        }
        else 
        {
        // Starting split: all but the last, largest item on the left, and that item alone on the
        // right.
        for (i = l; i <= h - 1; i++) pack1 += (p[i].pro);
        pack2 += (p[h].pro);
        diff1 = pack1 - pack2;
        if (diff1 < 0) diff1 *= -1;
        j = 2;
        // move the split point until the two halves are closest in probability
        while (j != h - l + 1)
        {
        // j is the size of the right group being tried; the loop stops at the first j whose split
        // is no closer than the one before.
        k = h -j;
        pack2 = pack1 = 0;
        for (i = l; i <= h - j; i++) pack1 = pack1 + p[i].pro;
        for (i = h; i > h - j; i--) pack2 = pack2 + p[i].pro;
        diff2 = pack1 - pack2;
        if (diff2 < 0) diff2 *= -1;
        if (diff2 >= diff1) break;
        diff1 = diff2; 
        j++;
        }
        // After a break at size j, the best right group had j−1 items, so k becomes h−j+1, the
        // left group's last index. E.g. 0.1, 0.2, 0.3, 0.4 with l=0, h=3: diff1 = |0.6−0.4| = 0.2,
        // j=2 gives |0.3−0.7| = 0.4, so it breaks, k = 2, 0.4 gets 0 and the rest get 1; repeating
        // yields 0, 10, 110, 111 for 0.4, 0.3, 0.2, 0.1.
        k++;
        for (i = l; i <= k; i++) p[i].arr[++(p[i].top)] = 1;
        for (i = k + 1; i <= h; i++) p[i].arr[++(p[i].top)] = 0;        
        shannon(l, k, p);
        shannon(k + 1, h, p);
        }
    }
}
