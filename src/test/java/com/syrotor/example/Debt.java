package com.syrotor.example;

import java.math.BigDecimal;

import com.syrotor.rules.RuleModel;

/*
 * Example: the fact that the grade rules decide on.
 */
public class Debt implements RuleModel {
	private final BigDecimal amount;
	/**
	 * Null until the grade rules set it through setGrade.
	 */
	private String grade;

	public Debt(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
