import java.io.File;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRCsvDataSource;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

/**
 * Fills Money.jrxml, whose scriptlet is Money, from the CSV file named by the first argument (UTF-8,
 * header row TRANAM), and writes the filled report as CSV to standard output.
 */
public class MoneyReport {

    public static void main(String[] args) throws Exception {
        JasperReport report = JasperCompileManager.compileReport(MoneyReport.class.getResourceAsStream("/Money.jrxml"));
        JRCsvDataSource data = new JRCsvDataSource(new File(args[0]), "UTF-8");
        data.setUseFirstRowAsHeader(true);
        JasperPrint print = JasperFillManager.fillReport(report, null, data);

        JRCsvExporter exporter = new JRCsvExporter();
        exporter.setExporterInput(new SimpleExporterInput(print));
        exporter.setExporterOutput(new SimpleWriterExporterOutput(System.out, "UTF-8"));
        exporter.exportReport();
        System.out.flush();
    }
}
