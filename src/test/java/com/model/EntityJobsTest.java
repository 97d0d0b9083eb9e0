package com.model;

import com.model.enums.Currency;
import com.model.enums.OrderStatus;
import com.model.example.Example;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

import javax.persistence.PersistenceException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.exception.ConstraintViolationException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Jobs 1-6: each entity built with its Builder is saved, read back in a fresh session and equals
 * the saved one.
 */
class EntityJobsTest {

    private static SessionFactory sessionFactory;

    @BeforeAll
    static void start() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between sessions. Without it, H2
        // drops the database when the last connection closes.
        sessionFactory = Example.buildSessionFactory("jdbc:h2:mem:jobs;DB_CLOSE_DELAY=-1");
    }

    @AfterAll
    static void stop() {
        sessionFactory.close();
    }

    @SuppressWarnings("unchecked")
    private static <T extends AbstractObject> T saveAndLoad(T entity) {
        Example.saveAll(sessionFactory, List.of(entity));
        try (Session session = sessionFactory.openSession()) {
            // A fresh session reads from the database rather than from the saving session's cache.
            T loaded = (T) session.get(entity.getClass(), entity.getId());
            assertEquals(entity, loaded);
            return loaded;
        }
    }

    /**
     * float[] equality is identity, so points are compared element by element.
     */
    private static void assertSamePoints(List<float[]> expected, List<float[]> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertArrayEquals(expected.get(i), actual.get(i));
        }
    }

    @Test
    void vehicleIsSavedAndLoadedAndItsQrCodeIsUnique() {
        saveAndLoad(Example.vehicle("QR-100"));

        // The second vehicle reuses the QR code, so the unique index must reject it.
        PersistenceException duplicate = assertThrows(PersistenceException.class,
                () -> Example.saveAll(sessionFactory, List.of(Example.vehicle("QR-100"))));
        // Hibernate wraps the violation. The index name in the H2 message shows which unique key
        // failed.
        ConstraintViolationException violation = (ConstraintViolationException) duplicate.getCause();
        assertTrue(violation.getSQLException().getMessage().contains("IDX_QRCODE"));
    }

    @Test
    void ioTIsSavedAndLoaded() {
        saveAndLoad(Example.ioT());
    }

    @Test
    void orderIsSavedAtItsStartAndUpdatedAtItsEnd() {
        Order order = saveAndLoad(Example.startedOrder());
        assertFalse(order.getIsSuspicious());
        LocalDateTime createdAt = order.getCreatedAt();
        LocalDateTime firstUpdatedAt = order.getUpdatedAt();

        // Cut to seconds so the value read back equals the one set.
        order.setEndAt(ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS));
        order.setEndLat(52.53f);
        order.setEndLng(13.41f);
        order.setCost(new BigDecimal("3.50"));
        order.setCurrency(Currency.EUR);
        order.setStatus(OrderStatus.SUCCEEDED);
        try (Session session = sessionFactory.openSession()) {
            session.beginTransaction();
            // update reattaches the detached order, and @PreUpdate moves updatedAt forward.
            session.update(order);
            session.getTransaction().commit();
        }
        try (Session session = sessionFactory.openSession()) {
            Order ended = session.get(Order.class, order.getId());
            assertEquals(order, ended);
            assertEquals(createdAt, ended.getCreatedAt());
            // createdAt must survive the update while updatedAt moves later.
            assertTrue(ended.getUpdatedAt().isAfter(firstUpdatedAt));
        }
    }

    @Test
    void regionBoundaryIsStoredAndReadBackPointByPoint() {
        Region region = Example.region();
        assertSamePoints(region.getBoundary(), saveAndLoad(region).getBoundary());
    }

    @Test
    void rideHistoryTrackIsStoredAndReadBack() {
        RideHistory rideHistory = Example.rideHistory();
        assertSamePoints(rideHistory.getLocations(), saveAndLoad(rideHistory).getLocations());
    }

    @Test
    void pricingIsSavedAndItsPricesReadBackAsPrices() {
        Pricing loaded = saveAndLoad(Example.pricing());
        // A new Pricing instance, so the Price steps are compared by value after the JSON round
        // trip.
        assertEquals(Example.pricing().getPrices(), loaded.getPrices());

        Pricing other = Example.pricing();
        // Changing only the daily membership minutes must make two pricings unequal.
        other.setMinutesOfDailyMemberShip(90L);
        assertNotEquals(Example.pricing(), other);
    }
}
