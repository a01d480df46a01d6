/*
 * Supplies the values of a JasperReports report's expressions, each identified by a number.
 * customizedInit first binds parameter, field and variable references from the fill maps. The
 * filler then asks for expressions by id through evaluate, evaluateOld or evaluateEstimated. All
 * three methods share one id table and differ only in whether fields and REPORT_COUNT are read as
 * current, previous or estimated values. The text expressions combine lookups in the resource
 * Properties with the current record's question description and yes/no answer.
 */
import java.util.Map;
import java.util.Properties;

import net.sf.jasperreports.engine.fill.JREvaluator;
import net.sf.jasperreports.engine.fill.JRFillField;
import net.sf.jasperreports.engine.fill.JRFillParameter;
import net.sf.jasperreports.engine.fill.JRFillVariable;

public class dossier_aanbeveling_pdf_1456391548373_753666 extends JREvaluator
{


	/**
	 * Each reference stays null until initParams runs. The expressions read only
	 * parameter_resource (a Properties) and parameter_rubriek (an Integer), and they always read
	 * them with getValue.
	 */
	private JRFillParameter parameter_IS_IGNORE_PAGINATION = null;
	private JRFillParameter parameter_REPORT_CONNECTION = null;
	private JRFillParameter parameter_resource = null;
	private JRFillParameter parameter_REPORT_LOCALE = null;
	private JRFillParameter parameter_param_resource = null;
	private JRFillParameter parameter_REPORT_TIME_ZONE = null;
	private JRFillParameter parameter_REPORT_TEMPLATES = null;
	private JRFillParameter parameter_REPORT_MAX_COUNT = null;
	private JRFillParameter parameter_REPORT_SCRIPTLET = null;
	private JRFillParameter parameter_dossier_aanbeveling = null;
	private JRFillParameter parameter_REPORT_FORMAT_FACTORY = null;
	private JRFillParameter parameter_REPORT_PARAMETERS_MAP = null;
	private JRFillParameter parameter_REPORT_RESOURCE_BUNDLE = null;
	private JRFillParameter parameter_REPORT_DATA_SOURCE = null;
	private JRFillParameter parameter_REPORT_CLASS_LOADER = null;
	private JRFillParameter parameter_REPORT_URL_HANDLER_FACTORY = null;
	private JRFillParameter parameter_REPORT_VIRTUALIZER = null;
	private JRFillParameter parameter_rubriek = null;

	/**
	 * These are bound by the report's dotted field names, for example
	 * "vragenlijstData.description", in initFields.
	 */
	private JRFillField field_vragenlijstData46description = null;
	private JRFillField field_vragenlijstData46antwoordNeenTxt = null;
	private JRFillField field_vraag46ja = null;
	private JRFillField field_vragenlijstData46antwoordJaTxt = null;

	/**
	 * Only REPORT_COUNT is read, by expression 11, as the running number that prefixes each line.
	 */
	private JRFillVariable variable_PAGE_NUMBER = null;
	private JRFillVariable variable_COLUMN_NUMBER = null;
	private JRFillVariable variable_REPORT_COUNT = null;
	private JRFillVariable variable_PAGE_COUNT = null;
	private JRFillVariable variable_COLUMN_COUNT = null;


	/**
	 * Binds references by name before any evaluation. Map.get returns null for an absent name, so
	 * a missing entry shows up only later, as a NullPointerException when an expression that uses
	 * it is evaluated.
	 */
	public void customizedInit(
		Map pm,
		Map fm,
		Map vm
		)
	{
		initParams(pm);
		initFields(fm);
		initVars(vm);
	}


	private void initParams(Map pm)
	{
		this.parameter_IS_IGNORE_PAGINATION = (JRFillParameter)pm.get("IS_IGNORE_PAGINATION");
		this.parameter_REPORT_CONNECTION = (JRFillParameter)pm.get("REPORT_CONNECTION");
		this.parameter_resource = (JRFillParameter)pm.get("resource");
		this.parameter_REPORT_LOCALE = (JRFillParameter)pm.get("REPORT_LOCALE");
		this.parameter_param_resource = (JRFillParameter)pm.get("param_resource");
		this.parameter_REPORT_TIME_ZONE = (JRFillParameter)pm.get("REPORT_TIME_ZONE");
		this.parameter_REPORT_TEMPLATES = (JRFillParameter)pm.get("REPORT_TEMPLATES");
		this.parameter_REPORT_MAX_COUNT = (JRFillParameter)pm.get("REPORT_MAX_COUNT");
		this.parameter_REPORT_SCRIPTLET = (JRFillParameter)pm.get("REPORT_SCRIPTLET");
		this.parameter_dossier_aanbeveling = (JRFillParameter)pm.get("dossier_aanbeveling");
		this.parameter_REPORT_FORMAT_FACTORY = (JRFillParameter)pm.get("REPORT_FORMAT_FACTORY");
		this.parameter_REPORT_PARAMETERS_MAP = (JRFillParameter)pm.get("REPORT_PARAMETERS_MAP");
		this.parameter_REPORT_RESOURCE_BUNDLE = (JRFillParameter)pm.get("REPORT_RESOURCE_BUNDLE");
		this.parameter_REPORT_DATA_SOURCE = (JRFillParameter)pm.get("REPORT_DATA_SOURCE");
		this.parameter_REPORT_CLASS_LOADER = (JRFillParameter)pm.get("REPORT_CLASS_LOADER");
		this.parameter_REPORT_URL_HANDLER_FACTORY = (JRFillParameter)pm.get("REPORT_URL_HANDLER_FACTORY");
		this.parameter_REPORT_VIRTUALIZER = (JRFillParameter)pm.get("REPORT_VIRTUALIZER");
		this.parameter_rubriek = (JRFillParameter)pm.get("rubriek");
	}

	private void initFields(Map fm)
	{
		this.field_vragenlijstData46description = (JRFillField)fm.get("vragenlijstData.description");
		this.field_vragenlijstData46antwoordNeenTxt = (JRFillField)fm.get("vragenlijstData.antwoordNeenTxt");
		this.field_vraag46ja = (JRFillField)fm.get("vraag.ja");
		this.field_vragenlijstData46antwoordJaTxt = (JRFillField)fm.get("vragenlijstData.antwoordJaTxt");
	}

	private void initVars(Map vm)
	{
		this.variable_PAGE_NUMBER = (JRFillVariable)vm.get("PAGE_NUMBER");
		this.variable_COLUMN_NUMBER = (JRFillVariable)vm.get("COLUMN_NUMBER");
		this.variable_REPORT_COUNT = (JRFillVariable)vm.get("REPORT_COUNT");
		this.variable_PAGE_COUNT = (JRFillVariable)vm.get("PAGE_COUNT");
		this.variable_COLUMN_COUNT = (JRFillVariable)vm.get("COLUMN_COUNT");
	}


	/**
	 * Returns the current value of expression id. Ids outside 0 to 11 have no case, so they return
	 * null.
	 */
	public Object evaluate(int id) throws Throwable
	{
		Object value = null;

		switch (id)
		{
			case 0 :
			{
				// A fresh, empty Properties is created on each call, so callers never share one
				// instance.
				value = new Properties();

				break;
			}
			case 1 :
			{
				// Ids 1 to 8 are fixed Integer results of 1 or 0 that depend on no data.
				value = ((Integer)(1));

				break;
			}
			case 2 :
			{
				value = ((Integer)(1));

				break;
			}
			case 3 :
			{
				value = ((Integer)(1));

				break;
			}
			case 4 :
			{
				value = ((Integer)(0));

				break;
			}
			case 5 :
			{
				value = ((Integer)(1));

				break;
			}
			case 6 :
			{
				value = ((Integer)(0));

				break;
			}
			case 7 :
			{
				value = ((Integer)(1));

				break;
			}
			case 8 :
			{
				value = ((Integer)(0));

				break;
			}
			case 9 :
			{
				// Looks up "RPT_DOSSIER_AANBEVELING_RUBRIEK_" plus rubriek, and passes that same
				// key as the default. With rubriek 3, for example, an absent entry prints the key
				// "RPT_DOSSIER_AANBEVELING_RUBRIEK_3" itself. A null rubriek appends the text
				// "null".
				value = ((Properties)this.parameter_resource.getValue()).getProperty(new StringBuilder().append("RPT_DOSSIER_AANBEVELING_RUBRIEK_").append(((Integer)this.parameter_rubriek.getValue())).toString(), new StringBuilder().append("RPT_DOSSIER_AANBEVELING_RUBRIEK_").append(((Integer)this.parameter_rubriek.getValue())).toString());

				break;
			}
			case 10 :
			{
				// Prefixes "> " to the yes-text when vraag.ja is true and to the no-text
				// otherwise. A null vraag.ja throws NullPointerException at booleanValue.
				value = new StringBuilder().append("> ").append((((Boolean)this.field_vraag46ja.getValue()).booleanValue()) ? ((String)this.field_vragenlijstData46antwoordJaTxt.getValue()) : ((String)this.field_vragenlijstData46antwoordNeenTxt.getValue())).toString();

				break;
			}
			case 11 :
			{
				// Builds "count. description label". For example, REPORT_COUNT 2 and description
				// "<b>Roof</b>" with vraag.ja true give "2. Roof " followed by LBL_JA. The regex
				// drops each tag from '<' to the next '>', but an unmatched '<' stays. A missing
				// label key yields null, which prints as "null".
				value = new StringBuilder().append("").append(((Integer)this.variable_REPORT_COUNT.getValue())).append(". ").append(((String)this.field_vragenlijstData46description.getValue()).replaceAll("<[^>]*>", "")).append(" ").append((((Boolean)this.field_vraag46ja.getValue()).booleanValue()) ? ((Properties)this.parameter_resource.getValue()).getProperty("LBL_JA") : ((Properties)this.parameter_resource.getValue()).getProperty("LBL_NO")).toString();

				break;
			}
		}

		return value;
	}


	/**
	 * Uses the same ids as evaluate, but fields and REPORT_COUNT are read with getOldValue, the
	 * values JasperReports keeps from the previous record. Parameters are still read with
	 * getValue.
	 */
	public Object evaluateOld(int id) throws Throwable
	{
		Object value = null;

		switch (id)
		{
			case 0 :
			{
				value = new Properties();

				break;
			}
			case 1 :
			{
				value = ((Integer)(1));

				break;
			}
			case 2 :
			{
				value = ((Integer)(1));

				break;
			}
			case 3 :
			{
				value = ((Integer)(1));

				break;
			}
			case 4 :
			{
				value = ((Integer)(0));

				break;
			}
			case 5 :
			{
				value = ((Integer)(1));

				break;
			}
			case 6 :
			{
				value = ((Integer)(0));

				break;
			}
			case 7 :
			{
				value = ((Integer)(1));

				break;
			}
			case 8 :
			{
				value = ((Integer)(0));

				break;
			}
			case 9 :
			{
				value = ((Properties)this.parameter_resource.getValue()).getProperty(new StringBuilder().append("RPT_DOSSIER_AANBEVELING_RUBRIEK_").append(((Integer)this.parameter_rubriek.getValue())).toString(), new StringBuilder().append("RPT_DOSSIER_AANBEVELING_RUBRIEK_").append(((Integer)this.parameter_rubriek.getValue())).toString());

				break;
			}
			case 10 :
			{
				// Only the field reads use the previous values. This case has no parameter reads
				// to change.
				value = new StringBuilder().append("> ").append((((Boolean)this.field_vraag46ja.getOldValue()).booleanValue()) ? ((String)this.field_vragenlijstData46antwoordJaTxt.getOldValue()) : ((String)this.field_vragenlijstData46antwoordNeenTxt.getOldValue())).toString();

				break;
			}
			case 11 :
			{
				// The label lookup reads the resource with getValue while the count and fields use
				// old values, so a previous line is rendered with the current labels.
				value = new StringBuilder().append("").append(((Integer)this.variable_REPORT_COUNT.getOldValue())).append(". ").append(((String)this.field_vragenlijstData46description.getOldValue()).replaceAll("<[^>]*>", "")).append(" ").append((((Boolean)this.field_vraag46ja.getOldValue()).booleanValue()) ? ((Properties)this.parameter_resource.getValue()).getProperty("LBL_JA") : ((Properties)this.parameter_resource.getValue()).getProperty("LBL_NO")).toString();

				break;
			}
		}

		return value;
	}


	/**
	 * Uses the same ids as evaluate. The only difference is in expression 11, where REPORT_COUNT
	 * is read with getEstimatedValue. Every field and parameter still uses getValue.
	 */
	public Object evaluateEstimated(int id) throws Throwable
	{
		Object value = null;

		switch (id)
		{
			case 0 :
			{
				value = new Properties();

				break;
			}
			case 1 :
			{
				value = ((Integer)(1));

				break;
			}
			case 2 :
			{
				value = ((Integer)(1));

				break;
			}
			case 3 :
			{
				value = ((Integer)(1));

				break;
			}
			case 4 :
			{
				value = ((Integer)(0));

				break;
			}
			case 5 :
			{
				value = ((Integer)(1));

				break;
			}
			case 6 :
			{
				value = ((Integer)(0));

				break;
			}
			case 7 :
			{
				value = ((Integer)(1));

				break;
			}
			case 8 :
			{
				value = ((Integer)(0));

				break;
			}
			case 9 :
			{
				value = ((Properties)this.parameter_resource.getValue()).getProperty(new StringBuilder().append("RPT_DOSSIER_AANBEVELING_RUBRIEK_").append(((Integer)this.parameter_rubriek.getValue())).toString(), new StringBuilder().append("RPT_DOSSIER_AANBEVELING_RUBRIEK_").append(((Integer)this.parameter_rubriek.getValue())).toString());

				break;
			}
			case 10 :
			{
				value = new StringBuilder().append("> ").append((((Boolean)this.field_vraag46ja.getValue()).booleanValue()) ? ((String)this.field_vragenlijstData46antwoordJaTxt.getValue()) : ((String)this.field_vragenlijstData46antwoordNeenTxt.getValue())).toString();

				break;
			}
			case 11 :
			{
				// The estimated count lets the number be produced before the variable's final
				// value is known for the current record.
				value = new StringBuilder().append("").append(((Integer)this.variable_REPORT_COUNT.getEstimatedValue())).append(". ").append(((String)this.field_vragenlijstData46description.getValue()).replaceAll("<[^>]*>", "")).append(" ").append((((Boolean)this.field_vraag46ja.getValue()).booleanValue()) ? ((Properties)this.parameter_resource.getValue()).getProperty("LBL_JA") : ((Properties)this.parameter_resource.getValue()).getProperty("LBL_NO")).toString();

				break;
			}
		}

		return value;
	}

}
