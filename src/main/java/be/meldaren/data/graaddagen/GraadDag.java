package be.meldaren.data.graaddagen;

/**
 * The mean temperature of one day, as read from the degree-day file.
 */
public class GraadDag {

	protected long datetime;
	/**
	 * datetime and date both describe the day; nothing here keeps them in step.
	 */
	protected String date;
	protected double temp;

	public long getDatetime() {
		return datetime;
	}

	public void setDatetime(long datetime) {
		this.datetime = datetime;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public double getTemp() {
		return temp;
	}

	public void setTemp(double temp) {
		this.temp = temp;
	}

}
