/*
 * Checks the clause builders and JpaUtils against fixed expected strings. Customer inherits its
 * @Id from a mapped superclass and mixes join-fetch fields with differing join columns. Person has
 * an explicit entity name. Each test pins one naming, join or ordering rule.
 */
package com.pelredex.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import br.com.jarch.model.type.OrderType;

import com.pelredex.annotation.ArchJoinFetch;
import com.pelredex.jpa.api.JoinFetch;
import com.pelredex.jpa.param.MapParamValue;
import com.pelredex.jpa.param.MapParamValueBuilder;
import com.pelredex.jpa.type.FieldOrder;
import com.pelredex.jpa.util.ClauseCountUtils;
import com.pelredex.jpa.util.ClauseFromUtils;
import com.pelredex.jpa.util.ClauseOrderByUtils;
import com.pelredex.util.JpaUtils;

import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

class ClausesTest {

    @MappedSuperclass
    static class Base {
        @Id
        Long id;
    }

    @Entity
    static class Customer extends Base {
        @ArchJoinFetch
        List<Person> items;
        @ArchJoinFetch
        @ManyToOne
        Person region;
        @ArchJoinFetch
        @ManyToOne
        @JoinColumn
        Person zone;
        @ArchJoinFetch
        @ManyToOne
        @JoinColumn(nullable = false)
        Person owner;
        @ManyToOne
        Person other;
    }

    /**
     * The explicit name gives the entity name Client and the alias client, not Person.
     */
    @Entity(name = "Client")
    static class Person {
    }

    @Test
    void parameterMaps() {
        // This builder is dropped, and the next map must hold only a and b, so entries must not
        // leak between instances.
        MapParamValueBuilder.newInstance().add("old", 0);
        assertEquals(Map.of("a", 1, "b", "x"), MapParamValueBuilder.newInstance().add("a", 1).add("b", "x").build());
        assertEquals(Map.of("c", 2), MapParamValue.of("c", 2));
    }

    @Test
    void selectCount() {
        assertEquals("SELECT COUNT(DISTINCT customer)", ClauseCountUtils.generateClauseSelectCount(Customer.class));
        // With no entity class the count uses the star form.
        assertEquals("SELECT COUNT(*)", ClauseCountUtils.generateClauseSelectCount());
    }

    @Test
    void fromWithJoinFetchList() {
        assertEquals("FROM Customer customer ", ClauseFromUtils.generateClauseFrom(Customer.class));
        // The null aliases make the first join read from customer and be named region. The second
        // join chains from region and is renamed c.
        assertEquals("FROM Customer customer LEFT JOIN FETCH customer.region region JOIN FETCH region.country c",
                ClauseFromUtils.generateClauseFrom(Customer.class,
                        new JoinFetch("region", true, null, null), new JoinFetch("country", false, "region", "c")));
    }

    @Test
    void fromArchJoinFetchFields() {
        // The joins follow the order the fields are declared in. Only owner's nullable false join
        // column gives an inner JOIN.
        assertEquals("FROM Customer customer LEFT JOIN FETCH customer.items items LEFT JOIN FETCH customer.region region "
                + "LEFT JOIN FETCH customer.zone zone JOIN FETCH customer.owner owner ",
                ClauseFromUtils.generateClauseFrom(Customer.class, true));
        // Passing false drops only FETCH, which leaves a double space after JOIN.
        assertEquals("FROM Customer customer LEFT JOIN  customer.items items LEFT JOIN  customer.region region "
                + "LEFT JOIN  customer.zone zone JOIN  customer.owner owner ",
                ClauseFromUtils.generateClauseFrom(Customer.class, false));
    }

    @Test
    void orderBy() {
        assertEquals("ORDER BY customer.name DESC", ClauseOrderByUtils.generateClauseOrderBy(Customer.class, "name", OrderType.DESC));
        // An empty field or a null direction gives an empty string, not a partial clause.
        assertEquals("", ClauseOrderByUtils.generateClauseOrderBy(Customer.class, "", OrderType.DESC));
        assertEquals("", ClauseOrderByUtils.generateClauseOrderBy(Customer.class, "name", null));
        // ASC writes no keyword, so only DESC appears.
        assertEquals("ORDER BY customer.name , customer.code DESC", ClauseOrderByUtils.generateClauseOrderBy(Customer.class,
                List.of(new FieldOrder("name", OrderType.ASC), new FieldOrder("code", OrderType.DESC))));
        assertEquals("", ClauseOrderByUtils.generateClauseOrderBy(Customer.class, List.<FieldOrder>of()));
        // The empty name is skipped.
        assertEquals("ORDER BY customer.name, customer.code",
                ClauseOrderByUtils.generateClauseOrderBy(Customer.class, List.of("name", "", "code"), OrderType.ASC));
        // An empty list falls back to the id attribute in the given direction.
        assertEquals("ORDER BY customer.id DESC", ClauseOrderByUtils.generateClauseOrderBy(Customer.class, List.<String>of(), OrderType.DESC));
    }

    @Test
    void entityNameAliasAndId() {
        assertEquals("Client", JpaUtils.nameEntity(Person.class));
        assertEquals("client", JpaUtils.aliasEntity(Person.class));
        assertEquals("Customer", JpaUtils.nameEntity(Customer.class));
        assertEquals("id", JpaUtils.attributeId(Customer.class));
    }
}
