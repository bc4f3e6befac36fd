/*
 * Declares a small entity model and prints the count, FROM and ORDER BY clauses and the parameter
 * maps that the library builds for it. Invoice mixes a join-fetch list, a required many-to-one and
 * an optional one. A single run therefore shows each join form next to explicit join lists, sort
 * orders and map builders.
 */
import br.com.jarch.model.type.OrderType;

import com.pelredex.annotation.ArchJoinFetch;
import com.pelredex.jpa.api.JoinFetch;
import com.pelredex.jpa.param.MapParamValue;
import com.pelredex.jpa.param.MapParamValueBuilder;
import com.pelredex.jpa.type.FieldOrder;
import com.pelredex.jpa.util.ClauseCountUtils;
import com.pelredex.jpa.util.ClauseFromUtils;
import com.pelredex.jpa.util.ClauseOrderByUtils;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Prints the clauses and parameter maps that the library builds for a small entity.
 */
public class Example {

    @Entity
    static class Person {
        @Id
        Long id;
    }

    @Entity
    static class Invoice {
        @Id
        Long id;
        String number;
        @ArchJoinFetch
        List<Person> items;
        /**
         * ClausesTest expects a nullable false join column like this one to give an inner JOIN
         * instead of a LEFT JOIN.
         */
        @ArchJoinFetch
        @ManyToOne
        @JoinColumn(nullable = false)
        Person customer;
        @ArchJoinFetch
        @ManyToOne
        Person seller;
    }

    public static void main(String[] args) {
        System.out.println(ClauseCountUtils.generateClauseSelectCount(Invoice.class));
        System.out.println(ClauseFromUtils.generateClauseFrom(Invoice.class));
        System.out.println(ClauseFromUtils.generateClauseFrom(Invoice.class,
                List.of(new JoinFetch("items", true, null, null), new JoinFetch("customer", false, "invoice", "c"))));
        System.out.println(ClauseFromUtils.generateClauseFrom(Invoice.class, true));
        System.out.println(ClauseFromUtils.generateClauseFrom(Invoice.class, false));
        System.out.println(ClauseOrderByUtils.generateClauseOrderBy(Invoice.class, "id", OrderType.DESC));
        System.out.println(ClauseOrderByUtils.generateClauseOrderBy(Invoice.class,
                List.of(new FieldOrder("number", OrderType.ASC), new FieldOrder("id", OrderType.DESC))));
        // One direction applies to both fields, and ClausesTest expects ASC to add no keyword.
        System.out.println(ClauseOrderByUtils.generateClauseOrderBy(Invoice.class, List.of("number", "id"), OrderType.ASC));
        System.out.println(MapParamValueBuilder.newInstance().add("id", 1L).add("name", "Ana").build());
        System.out.println(MapParamValue.of("id", 2L));
    }
}
