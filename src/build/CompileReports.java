import java.io.File;

import net.sf.jasperreports.engine.JRReport;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.design.JRCompiler;
import net.sf.jasperreports.engine.util.JRProperties;

/**
 * Build step, run by exec-maven-plugin in source-file mode (jasperreports 3.7.6 has no command
 * line report compiler): compiles every .jrxml in args[0] to a .jasper in args[1].
 */
public class CompileReports
{
	public static void main(String[] args) throws Exception
	{
		// The JDT compiler jasperreports picks by default cannot read Java 17 class files; the
		// JDK's own javac can.
		JRProperties.setProperty(JRCompiler.COMPILER_PREFIX + JRReport.LANGUAGE_JAVA, "net.sf.jasperreports.engine.design.JRJdk13Compiler");
		JRProperties.setProperty(JRProperties.COMPILER_TEMP_DIR, System.getProperty("java.io.tmpdir"));

		// Creates the output folder first; compileReportToFile only writes the file. listFiles
		// gives null when args[0] is not a folder, and the loop then throws NullPointerException.
		new File(args[1]).mkdirs();
		for (File jrxml : new File(args[0]).listFiles())
		{
			if (jrxml.getName().endsWith(".jrxml"))
			{
				// replace changes every ".jrxml" in the name; for example "a.jrxml" becomes
				// "a.jasper".
				String jasper = jrxml.getName().replace(".jrxml", ".jasper");
				JasperCompileManager.compileReportToFile(jrxml.getPath(), new File(args[1], jasper).getPath());
			}
		}
	}
}
