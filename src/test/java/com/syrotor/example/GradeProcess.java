/*
 * Example process that grades debt amounts. The constructor turns each string into a Debt.
 * doExecute inserts all debts into one rule session for the "grade" process, runs its flow and
 * rules, then prints each amount with the grade the rules set and the amount in Thai words.
 */
package com.syrotor.example;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.syrotor.common.BahtText;
import com.syrotor.common.hibernate.AbstractHibernateProcess;
import com.syrotor.rules.RuleSession;

/*
 * Example: a rule process that grades each amount with the rules and flow of the process "grade".
 */
public class GradeProcess extends AbstractHibernateProcess {
	private final List<Debt> debts = new ArrayList<Debt>();

	public GradeProcess(String... amounts) {
		super("grade");
		for (String amount : amounts) {
			// new BigDecimal throws NumberFormatException on a string that is not a number, so bad
			// input fails while the process is being built.
			debts.add(new Debt(new BigDecimal(amount)));
		}
	}

	@Override
	protected void doExecute() {
		RuleSession session = createRuleBase().newSession();
		for (Debt debt : debts) {
			session.insert(debt);
		}
		session.executeProcess(getProcessFlowId());
		session.executeRules();
		// The session can be disposed before printing because the debts are read from the
		// process's own list, not from the session.
		session.dispose();

		BahtText bahtText = new BahtText();
		for (Debt debt : debts) {
			System.out.println(debt.getAmount() + "\tgrade " + debt.getGrade() + "\t" + bahtText.format(debt.getAmount()));
		}
	}
}
