package com.pelredex.util;

import java.lang.reflect.Field;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Id;

public final class JpaUtils {

    private JpaUtils() {
    }

    /**
     * The name JPQL uses for the entity: the name set on @Entity, else the class's simple name.
     */
    public static String nameEntity(final Class<?> clazzEntity) {
        final Entity entity = clazzEntity.getAnnotation(Entity.class);
        // An empty name() counts as unset, since "" is the default of @Entity's name.
        return entity == null || entity.name().isEmpty() ? clazzEntity.getSimpleName() : entity.name();
    }

    /**
     * The entity name with its first letter lower-cased: Customer gives customer.
     */
    public static String aliasEntity(final Class<?> clazzEntity) {
        final String name = nameEntity(clazzEntity);
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * The name of the field marked @Id or @EmbeddedId, in the class or its superclasses; null when
     * there is none.
     */
    public static String attributeId(final Class<?> clazzEntity) {
        // Walking superclasses is what finds an @Id declared on a @MappedSuperclass. Subclass
        // fields are checked first.
        for (Class<?> clazz = clazzEntity; clazz != null; clazz = clazz.getSuperclass()) {
            for (final Field field : clazz.getDeclaredFields()) {
                // getDeclaredFields has no fixed order, so with two id fields either may be
                // returned.
                if (field.isAnnotationPresent(Id.class) || field.isAnnotationPresent(EmbeddedId.class)) {
                    return field.getName();
                }
            }
        }
        return null;
    }
}
