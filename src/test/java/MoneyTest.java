/*
 * Tests check Money.changeToBig and Money.changeToEq against exact Chinese share-form strings,
 * then run MoneyReport.main end to end on a temporary CSV with standard output captured in a
 * buffer.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class MoneyTest {

    @Test
    public void changeToBigSpellsAmountsInShareForm() {
        assertEquals("壹佰点伍股", Money.changeToBig("100.5"));
        assertEquals("壹拾贰点叁肆股", Money.changeToBig("12.34"));
        assertEquals("零点零伍股", Money.changeToBig("0.05"));
        assertEquals("负壹佰点伍股", Money.changeToBig("-100.5"));
    }

    @Test
    public void changeToBigWritesZerosInsideGroupsAndAtUnits() {
        assertEquals("壹点零伍股", Money.changeToBig("1.05"));
        assertEquals("壹万零壹佰股整", Money.changeToBig("10100"));
        assertEquals("壹亿零壹万股整", Money.changeToBig("100010000"));
        assertEquals("壹拾亿零壹仟股整", Money.changeToBig("1000001000"));
        assertEquals("壹佰亿零壹万股整", Money.changeToBig("10000010000"));
    }

    @Test
    public void changeToBigAnswersBlankIllegalAndTooLargeInput() {
        // Whitespace-only input gives a bare 零 with no 股 suffix.
        assertEquals("零", Money.changeToBig("  "));
        assertEquals("数据12a非法！", Money.changeToBig("12a"));
        // Thirteen integer digits are refused, while the twelve-digit case below is spelled out in
        // full.
        assertEquals("数据1234567890123过大，无法处理！", Money.changeToBig("1234567890123"));
        assertEquals("壹仟贰佰叁拾肆亿伍仟陆佰柒拾捌万玖仟零壹拾贰股整", Money.changeToBig("123456789012"));
    }

    @Test
    public void changeToEqTurnsYuanTextIntoShareForm() {
        assertEquals("壹佰点伍股", Money.changeToEq("壹佰元伍角整"));
        assertEquals("零点伍股", Money.changeToEq("伍角整"));
        assertEquals("零点零伍股", Money.changeToEq("伍分"));
        assertEquals("壹佰股整", Money.changeToEq("壹佰元整"));
        // Null input gives 零股.
        assertEquals("零股", Money.changeToEq(null));
    }

    @Test
    public void reportFillWritesBigAmountForEachRow() throws Exception {
        Path csv = Files.createTempFile("amounts", ".csv");
        // The trailing empty line adds a second data record, which the assertions below expect to
        // be filled as 零股整.
        Files.writeString(csv, "TRANAM\n100.5\n\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // MoneyReport writes only to System.out, so the stream is swapped for a UTF-8 buffer.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            MoneyReport.main(new String[] {csv.toString()});
        } finally {
            // Restoring in finally keeps later tests off the buffer and deletes the temp file even
            // if main throws.
            System.setOut(stdout);
            Files.delete(csv);
        }
        // Splitting on \R accepts any line terminator the exporter writes.
        String[] rows = out.toString(StandardCharsets.UTF_8).split("\\R");
        assertEquals(2, rows.length);
        assertEquals("壹佰点伍股", rows[0].split(",")[1]);
        assertEquals("零股整", rows[1].split(",")[1]);
    }
}
