package se.brarafen.cisp.app.paymentsolution.model.integration.persistence;

import java.util.LinkedList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Helper class simplifying query-building.
 */
public class SimpleQueryBuilder 
{

	/**
	 * Each operator's text is pasted directly between the field name and the parameter marker.
	 * Like carries its own spaces because "a.name like ?2" needs whitespace, while symbol
	 * operators give "a.id>=?1" with none.
	 */
	public static enum ComparisonOperator
	{
		Equals("="),
		Like(" like "),
		GreaterThan(">"),
		LessThan("<"),
		GreaterThanOrEquals(">="),
		LessThanOrEquals("<="),
		NotEquals("!=");
		
		private final String hql;
		
		ComparisonOperator(String hql) {
			this.hql = hql;
		}
		
		public String getHql() {
			return hql;
		}
	}
	
	private static final class Criterion
	{
		private final String name;
		private final ComparisonOperator comparisonOperator;
		private final Object value;
		private final int parameterIndex;
		
		private Criterion(String name, ComparisonOperator comparisonOperator, Object value, int parameterIndex) {
			this.name = name;
			this.comparisonOperator = comparisonOperator;
			this.value = value;
			this.parameterIndex = parameterIndex;
		}

		public String getName() {
			return name;
		}

		public ComparisonOperator getComparisonOperator() {
			return comparisonOperator;
		}

		public Object getValue() {
			return value;
		}
		
		public int getParameterIndex() {
			return parameterIndex;
		}
		
	}
	
	private final List<Criterion> criteria;
	private final EntityManager entityManager;
	private final String selectAndFrom;
	
	/**
	 * Constructor
	 * 
	 * @param entityManager
	 *            The entity manager
	 * @param selectAndFrom
	 *            The first part of the query, typically on the form
	 *            "select a from MyEntityClass a"
	 */
	public SimpleQueryBuilder(EntityManager entityManager, String selectAndFrom) {
		this.entityManager = entityManager;
		this.selectAndFrom = selectAndFrom;
		this.criteria = new LinkedList<Criterion>();
	}
	
	/**
	 * Add a criterion to the query
	 * 
	 * @param name
	 *            The name of the field. Must be prefixed the same as "a" above.
	 * @param comparisonOperator
	 *            The operator denoting the relation
	 * @param value
	 *            The value. Note that you should pass the expected Java class
	 *            for the field name, and not a string representation, unless it
	 *            is a string of course.
	 */
	public void addCriterion(final String name, final ComparisonOperator comparisonOperator, final Object value) {
		// Parameter indexes are the criterion's position counted from 1, because positional query
		// parameters start at ?1. The first criterion gets ?1 and the third gets ?3, so the
		// indexes always follow the order of addition.
		criteria.add(new Criterion(name, comparisonOperator, value, criteria.size() + 1));
	}
	
	/**
	 * Generate a parametrised query from the specified parts
	 */
	public Query createQuery() {
		
		final StringBuilder ql = new StringBuilder(512);
		
		ql.append(selectAndFrom);
		
		boolean hasWhere = false;
		for(Criterion criterion : criteria) {
			// The first criterion opens the where clause and every later one is joined with "and".
			// With no criteria the query is selectAndFrom unchanged. Example: "select a from X a
			// where a.id>?1 and a.name like ?2".
			ql.append(hasWhere ? " and " : " where ");
			// Only the value goes through a bound parameter. The field name and operator become
			// part of the query text as given.
			ql.append(criterion.getName()).append(criterion.getComparisonOperator().getHql()).append("?" + criterion.getParameterIndex());
			hasWhere = true;
		}
		
		final Query query = entityManager.createQuery(ql.toString());
		
		// Binds each value to the same index that was written into the text above, so text and
		// parameters always line up.
		for(Criterion criterion : criteria)
			query.setParameter(criterion.getParameterIndex(), criterion.getValue());
		
		return query;
		
	}

}
