package com.syrotor.rules;

/*
 * A fact of the tests' rule files.
 */
public class TestFact implements RuleModel {
	/**
	 * The fields are final, so each expected result follows only from the name and amount given.
	 */
	private final String name;
	private final int amount;

	public TestFact(String name, int amount) {
		this.name = name;
		this.amount = amount;
	}

	public String getName() {
		return name;
	}

	public int getAmount() {
		return amount;
	}
}
