/*
 * Builds a Hibernate session factory on a JDBC URL, saves one sample of each entity in a single
 * transaction and reads each back in a new session by its generated id. It then starts a Spring
 * context that holds only the credential converter, and round-trips one credential. The sample
 * builders are public, so other code can reuse them. saveAll must run before the read loop,
 * because the ids exist only after persisting.
 */
package com.model.example;

import com.model.AbstractObject;
import com.model.IoT;
import com.model.Order;
import com.model.Price;
import com.model.Pricing;
import com.model.Region;
import com.model.RideHistory;
import com.model.Vehicle;
import com.model.converter.CredentialConverter;
import com.model.enums.CommunicationMethod;
import com.model.enums.Currency;
import com.model.enums.LockStatus;
import com.model.enums.OrderStatus;
import com.model.enums.RegionCategory;
import com.model.enums.RegionStatus;
import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Does the host's part for the library: Hibernate on H2 with the six entities, and Spring for the
 * credential converter's database.encryption.secret property. The JDBC URL is the first argument,
 * an in-memory H2 database by default.
 */
public class Example {

    /**
     * HBM2DDL_AUTO create makes Hibernate create the schema for the six annotated classes each
     * time a factory is built, so existing rows in those tables are dropped.
     */
    public static SessionFactory buildSessionFactory(String url) {
        return new Configuration()
                .setProperty(AvailableSettings.URL, url)
                .setProperty(AvailableSettings.USER, "sa")
                .setProperty(AvailableSettings.HBM2DDL_AUTO, "create")
                .addAnnotatedClass(Vehicle.class)
                .addAnnotatedClass(IoT.class)
                .addAnnotatedClass(Order.class)
                .addAnnotatedClass(Region.class)
                .addAnnotatedClass(RideHistory.class)
                .addAnnotatedClass(Pricing.class)
                .buildSessionFactory();
    }

    public static void main(String[] args) {
        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive while no connection is open, so
        // data written in one session is still there for the next.
        String url = args.length > 0 ? args[0] : "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1";
        try (SessionFactory sessionFactory = buildSessionFactory(url)) {
            List<AbstractObject> saved = Arrays.asList(vehicle("QR-001"), ioT(), startedOrder(), region(),
                    rideHistory(), pricing());
            saveAll(sessionFactory, saved);
            // A second session starts with an empty cache, so get reads each entity from the
            // database rather than returning the object just saved.
            try (Session session = sessionFactory.openSession()) {
                for (AbstractObject entity : saved) {
                    System.out.println("read back: " + session.get(entity.getClass(), entity.getId()));
                }
            }
        }

        // No property source is added here, so database.encryption.secret has to come from the
        // environment Spring builds by default, such as system properties or environment
        // variables.
        try (AnnotationConfigApplicationContext context =
                     new AnnotationConfigApplicationContext(CredentialConverter.class)) {
            CredentialConverter converter = context.getBean(CredentialConverter.class);
            byte[] column = converter.convertToDatabaseColumn("s3cret-password");
            System.out.println("credential stored as " + column.length + " encrypted bytes, read back as '"
                    + converter.convertToEntityAttribute(column) + "'");
        }
    }

    /**
     * The uuid is built from the QR code, so "QR-001" gives "v-QR-001".
     */
    public static Vehicle vehicle(String qrCode) {
        return new Vehicle.Builder().uuid("v-" + qrCode).frameNo("FR-001").qrCode(qrCode)
                .status(VehicleStatus.AVAILABLE).lockStatus(LockStatus.LOCKED).lat(52.52f).lng(13.405f)
                .category(VehicleCategory.SCOOTER).discount(new BigDecimal("0.00")).batteryLevel(87.5f)
                .regionId(1L).iotId(1L).purchaseId(1L).parkingId(1L).cityId(1L).partnerId(1L)
                .imei("356938035643809").build();
    }

    public static IoT ioT() {
        return new IoT.Builder().uuid("i-1").imei("356938035643809").comMethod(CommunicationMethod.MQTT)
                .supplierId(1L).regionId(1L).build();
    }

    /**
     * An order as saved when a ride starts: only the start fields, no end, cost or currency yet.
     */
    public static Order startedOrder() {
        return new Order.Builder().uuid("o-1").startTime(ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS))
                .startLat(52.52f).startLng(13.405f).vehicleId(1L).userId(1L).status(OrderStatus.PROCESSING)
                .build();
    }

    public static Region region() {
        // The boundary is a list of three two-element float arrays.
        return new Region.Builder().uuid("r-1").regionName("Mitte")
                .boundary(Arrays.asList(new float[]{52.5f, 13.3f}, new float[]{52.6f, 13.4f},
                        new float[]{52.5f, 13.5f}))
                .category(RegionCategory.OPERATING).status(RegionStatus.ACTIVE).cityId(1L).build();
    }

    public static RideHistory rideHistory() {
        return new RideHistory.Builder().uuid("h-1").orderId(1L)
                .locations(Arrays.asList(new float[]{52.52f, 13.405f}, new float[]{52.53f, 13.41f}))
                .build();
    }

    public static Pricing pricing() {
        // Two tariff steps: 2.50 for 10 minutes and 6.00 for 30 minutes.
        return new Pricing.Builder().uuid("p-1").partnerId(1L).initialPrice(new BigDecimal("1.00"))
                .currency(Currency.EUR).prices(Arrays.asList(price(10L, "2.50"), price(30L, "6.00")))
                .minutesOfDailyMemberShip(60L).build();
    }

    /**
     * All entities are persisted in list order and committed together. With IDENTITY keys, each
     * persist inserts a row and sets the entity's id.
     */
    public static void saveAll(SessionFactory sessionFactory, List<? extends AbstractObject> entities) {
        try (Session session = sessionFactory.openSession()) {
            session.beginTransaction();
            entities.forEach(session::persist);
            session.getTransaction().commit();
        }
    }

    private static Price price(Long minutes, String price) {
        Price step = new Price();
        step.setMinutes(minutes);
        // Building the BigDecimal from a string keeps the scale. "2.50" stays at scale 2, whereas
        // BigDecimal.valueOf(2.5) would give 2.5, and Price.equals would then treat the two as
        // different.
        step.setPrice(new BigDecimal(price));
        return step;
    }
}
