package be.meldaren.data.dossier;

/**
 * The answer to one question of the question list, kept in the dossier by the question's name.
 */
public class Vraag {

	protected boolean ja = false;
	protected boolean verplicht = false;
	/**
	 * ja is false both for "no" and for "not answered"; only answered tells them apart.
	 */
	protected boolean answered = false;

	public boolean isJa() {
		return ja;
	}

	public void setJa(boolean ja) {
		this.ja = ja;
	}

	public boolean isVerplicht() {
		return verplicht;
	}

	public void setVerplicht(boolean verplicht) {
		this.verplicht = verplicht;
	}

	public boolean isAnswered() {
		return answered;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

}
