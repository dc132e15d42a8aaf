-- USHistFree database. Build with: sqlite3 target/USHistFree.db < src/main/sql/USHistFree.sql
-- Lists query with no ORDER BY, so rows are inserted in list order: a list row's position
-- equals the id its detail screen asks for, counted from 0.
BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE history (
  _id INTEGER PRIMARY KEY,
  app_section TEXT,
  app_section_id INTEGER,
  title TEXT,
  subtitle TEXT,
  text_body TEXT,
  image_name TEXT,
  cons_article_id INTEGER,
  cons_section_id INTEGER,
  amend_id INTEGER,
  original_ten TEXT,
  president_name TEXT,
  president_life_dates TEXT,
  president_party TEXT,
  president_took_office TEXT,
  president_left_office TEXT,
  president_prior_job TEXT,
  president_vice_president TEXT,
  branch_id INTEGER,
  military_personnel_category_id INTEGER,
  military_rank_id INTEGER,
  rank_paygrade TEXT,
  military_personnel_info_section TEXT
);

CREATE VIRTUAL TABLE fts3_test_table USING fts3(_id, app_section, search_app_section, search_title, search_subtitle, text_body);

-- ---------------------------------------------------------------------------
-- random_facts: one row for every app_section_id 0..2580; 25 facts repeat.
-- ---------------------------------------------------------------------------
WITH RECURSIVE
 n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 2580),
 f(k, t) AS (VALUES
 (0, 'George Washington is the only president elected unanimously by the Electoral College, in both 1789 and 1792.'),
 (1, 'The Declaration of Independence was adopted on July 4, 1776, but most delegates signed the engrossed copy on August 2, 1776.'),
 (2, 'John Adams and Thomas Jefferson both died on July 4, 1826, fifty years to the day after the Declaration of Independence was adopted.'),
 (3, 'The Louisiana Purchase of 1803 roughly doubled the size of the United States.'),
 (4, 'The United States bought Alaska from Russia in 1867 for $7.2 million.'),
 (5, 'The Constitution was signed in Philadelphia on September 17, 1787, now observed as Constitution Day.'),
 (6, 'Rhode Island was the only one of the thirteen states that sent no delegates to the Constitutional Convention.'),
 (7, 'William Henry Harrison died about a month after his inauguration in 1841, the shortest presidency in American history.'),
 (8, 'Franklin D. Roosevelt was elected president four times, more than any other president.'),
 (9, 'The Statue of Liberty, a gift from the people of France, was dedicated in New York Harbor in 1886.'),
 (10, 'The 19th Amendment, ratified in 1920, guaranteed women the right to vote.'),
 (11, 'The first transcontinental railroad was completed at Promontory Summit, Utah, on May 10, 1869.'),
 (12, 'Hawaii became the 50th state on August 21, 1959.'),
 (13, 'Congress first met in Washington, D.C., in November 1800, after moving from Philadelphia.'),
 (14, 'Francis Scott Key wrote the words of <i>The Star-Spangled Banner</i> in 1814; it became the national anthem in 1931.'),
 (15, 'At 81, Benjamin Franklin was the oldest delegate at the Constitutional Convention.'),
 (16, 'Delaware was the first state to ratify the Constitution, on December 7, 1787.'),
 (17, 'The Lewis and Clark Expedition left the St. Louis area in 1804 and reached the Pacific Ocean in November 1805.'),
 (18, 'Theodore Roosevelt became the youngest president in history when he took office at age 42 in 1901.'),
 (19, 'The Emancipation Proclamation took effect on January 1, 1863.'),
 (20, 'The Bill of Rights, the first ten amendments to the Constitution, was ratified on December 15, 1791.'),
 (21, 'John Adams was the first president to live in the White House, moving in on November 1, 1800.'),
 (22, 'The Pledge of Allegiance was written by Francis Bellamy in 1892.'),
 (23, 'The words "under God" were added to the Pledge of Allegiance in 1954.'),
 (24, 'Neil Armstrong became the first person to walk on the Moon on July 20, 1969.'))
INSERT INTO history (app_section, app_section_id, text_body)
SELECT 'random_facts', i, t FROM n JOIN f ON f.k = n.i % 25 ORDER BY i;

-- ---------------------------------------------------------------------------
-- history_main: 1 Declaration of Independence, 11 Star-Spangled Banner, 12 Pledge
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, title, text_body) VALUES
('history_main', 1, 'The Declaration of Independence', '<h2>The Declaration of Independence</h2><p>In Congress, July 4, 1776.</p><p>When in the Course of human events, it becomes necessary for one people to dissolve the political bands which have connected them with another, and to assume among the powers of the earth, the separate and equal station to which the Laws of Nature and of Nature''s God entitle them, a decent respect to the opinions of mankind requires that they should declare the causes which impel them to the separation.</p><p>We hold these truths to be self-evident, that all men are created equal, that they are endowed by their Creator with certain unalienable Rights, that among these are Life, Liberty and the pursuit of Happiness.</p>'),
('history_main', 11, 'The Star-Spangled Banner', '<h2>The Star-Spangled Banner</h2><p>O say can you see, by the dawn''s early light,<br>What so proudly we hailed at the twilight''s last gleaming,<br>Whose broad stripes and bright stars through the perilous fight,<br>O''er the ramparts we watched, were so gallantly streaming?<br>And the rocket''s red glare, the bombs bursting in air,<br>Gave proof through the night that our flag was still there;<br>O say does that star-spangled banner yet wave<br>O''er the land of the free and the home of the brave?</p><p>Francis Scott Key, 1814</p>'),
('history_main', 12, 'The Pledge of Allegiance', '<h2>The Pledge of Allegiance</h2><p>I pledge allegiance to the Flag of the United States of America, and to the Republic for which it stands, one Nation under God, indivisible, with liberty and justice for all.</p>');

-- ---------------------------------------------------------------------------
-- imp_dates: title = date, text_body = event (chronological)
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, title, text_body) VALUES
('imp_dates', 0, 'April 19, 1775', 'The Battles of Lexington and Concord begin the Revolutionary War.'),
('imp_dates', 1, 'July 4, 1776', 'The Continental Congress adopts the Declaration of Independence.'),
('imp_dates', 2, 'October 19, 1781', 'British General Cornwallis surrenders to American and French forces at Yorktown, Virginia.'),
('imp_dates', 3, 'September 3, 1783', 'The Treaty of Paris formally ends the Revolutionary War.'),
('imp_dates', 4, 'September 17, 1787', 'Delegates sign the Constitution in Philadelphia.'),
('imp_dates', 5, 'April 30, 1789', 'George Washington is inaugurated as the first president in New York City.'),
('imp_dates', 6, 'December 15, 1791', 'The Bill of Rights is ratified.'),
('imp_dates', 7, 'September 19, 1796', 'Washington''s Farewell Address is published in a Philadelphia newspaper.'),
('imp_dates', 8, 'April 12, 1861', 'Confederate forces fire on Fort Sumter, beginning the Civil War.'),
('imp_dates', 9, 'November 19, 1863', 'Abraham Lincoln delivers the Gettysburg Address.'),
('imp_dates', 10, 'April 9, 1865', 'Robert E. Lee surrenders to Ulysses S. Grant at Appomattox Court House, Virginia.'),
('imp_dates', 11, 'December 7, 1941', 'Japan attacks Pearl Harbor, and the United States enters World War II.'),
('imp_dates', 12, 'July 20, 1969', 'Apollo 11 astronauts Neil Armstrong and Buzz Aldrin land on the Moon.');

-- ---------------------------------------------------------------------------
-- constitution: main list 0..11
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, title, subtitle) VALUES
('constitution', 0, 'Preamble', 'We the People'),
('constitution', 1, 'Article I', 'The Legislative Branch'),
('constitution', 2, 'Article II', 'The Executive Branch'),
('constitution', 3, 'Article III', 'The Judicial Branch'),
('constitution', 4, 'Article IV', 'The States'),
('constitution', 5, 'Article V', 'The Amendment Process'),
('constitution', 6, 'Article VI', 'Debts, Supremacy and Oaths'),
('constitution', 7, 'Article VII', 'Ratification'),
('constitution', 8, 'Bill of Rights', 'Amendments I-X'),
('constitution', 9, 'Later Amendments', 'Selected amendments after the Bill of Rights'),
('constitution', 10, 'Signers', 'The Signers of the Constitution'),
('constitution', 11, 'History', 'History of the Constitution');

INSERT INTO history (app_section, app_section_id, title, text_body) VALUES
('preamble', 0, 'Preamble', '<h2>Preamble</h2><p>We the People of the United States, in Order to form a more perfect Union, establish Justice, insure domestic Tranquility, provide for the common defence, promote the general Welfare, and secure the Blessings of Liberty to ourselves and our Posterity, do ordain and establish this Constitution for the United States of America.</p>');

-- ---------------------------------------------------------------------------
-- constitution_article_sections: cons_section_id counted from 0 within each article.
-- Articles 5, 6, 7 and 10 (the signers) have one row each.
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, cons_article_id, cons_section_id, title, subtitle, text_body) VALUES
('constitution_article_sections', 0, 1, 0, 'Section 1', 'Legislative Powers', '<h2>Article I, Section 1</h2><p>All legislative Powers herein granted shall be vested in a Congress of the United States, which shall consist of a Senate and House of Representatives.</p>'),
('constitution_article_sections', 1, 1, 1, 'Section 2', 'The House of Representatives', '<h2>Article I, Section 2</h2><p>Members of the House of Representatives are chosen every second year by the people of the states, and seats are divided among the states by population. A Representative must be at least 25 years old, a citizen for seven years, and an inhabitant of the state that elects him. The House chooses its Speaker and has the sole power of impeachment.</p>'),
('constitution_article_sections', 2, 1, 2, 'Section 3', 'The Senate', '<h2>Article I, Section 3</h2><p>Each state has two Senators, who serve six-year terms and each have one vote. They were first chosen by the state legislatures; the 17th Amendment (1913) gave that choice to the voters. A Senator must be at least 30 years old and a citizen for nine years. The Vice President presides over the Senate but votes only to break a tie, and the Senate has the sole power to try impeachments.</p>'),
('constitution_article_sections', 3, 2, 0, 'Section 1', 'The President', '<h2>Article II, Section 1</h2><p>The executive Power shall be vested in a President of the United States of America, who holds office for four years, together with a Vice President. The President is chosen by electors appointed in each state, and must be a natural born citizen, at least 35 years old and a resident of the United States for fourteen years. George Washington was the first to take the oath of office set out in this section, on April 30, 1789.</p>'),
('constitution_article_sections', 4, 2, 1, 'Section 2', 'Powers of the President', '<h2>Article II, Section 2</h2><p>The President is Commander in Chief of the Army and Navy and may grant pardons for offenses against the United States, except in cases of impeachment. With the advice and consent of the Senate, two thirds of the Senators present concurring, he makes treaties, and with its consent he appoints ambassadors, judges of the Supreme Court and other officers.</p>'),
('constitution_article_sections', 5, 2, 2, 'Section 3', 'State of the Union', '<h2>Article II, Section 3</h2><p>The President shall from time to time give to the Congress Information of the State of the Union and recommend measures he judges necessary. He receives ambassadors, takes care that the laws are faithfully executed, and commissions all the officers of the United States.</p>'),
('constitution_article_sections', 6, 3, 0, 'Section 1', 'The Judicial Power', '<h2>Article III, Section 1</h2><p>The judicial Power of the United States, shall be vested in one supreme Court, and in such inferior Courts as the Congress may from time to time ordain and establish. Judges hold their offices during good behaviour, and their pay cannot be reduced while they serve.</p>'),
('constitution_article_sections', 7, 3, 1, 'Section 2', 'Jurisdiction and Trial by Jury', '<h2>Article III, Section 2</h2><p>The judicial power extends to cases arising under the Constitution, the laws and treaties of the United States, and to controversies between states or between citizens of different states. The trial of all crimes, except in cases of impeachment, shall be by jury, held in the state where the crime was committed.</p>'),
('constitution_article_sections', 8, 3, 2, 'Section 3', 'Treason', '<h2>Article III, Section 3</h2><p>Treason against the United States, shall consist only in levying War against them, or in adhering to their Enemies, giving them Aid and Comfort. No person can be convicted of treason except on the testimony of two witnesses to the same overt act, or on confession in open court.</p>'),
('constitution_article_sections', 9, 4, 0, 'Section 1', 'Full Faith and Credit', '<h2>Article IV, Section 1</h2><p>Full Faith and Credit shall be given in each State to the public Acts, Records, and judicial Proceedings of every other State. Congress may prescribe how such acts, records and proceedings are proved.</p>'),
('constitution_article_sections', 10, 4, 1, 'Section 2', 'Privileges and Immunities', '<h2>Article IV, Section 2</h2><p>The Citizens of each State shall be entitled to all Privileges and Immunities of Citizens in the several States. A person charged with a crime who flees to another state must be delivered up to the state he fled on the demand of its governor.</p>'),
('constitution_article_sections', 11, 4, 2, 'Section 3', 'New States and Territories', '<h2>Article IV, Section 3</h2><p>New States may be admitted by the Congress into this Union, but no state may be formed within another state, or by joining states, without the consent of the legislatures concerned and of Congress. Congress has power to make rules for the territory and other property of the United States.</p>'),
('constitution_article_sections', 12, 5, 0, 'Article V', 'Amending the Constitution', '<h2>Article V</h2><p>Congress proposes amendments when two thirds of both houses deem it necessary, or calls a convention for proposing amendments when the legislatures of two thirds of the states apply for one. An amendment becomes part of the Constitution when ratified by the legislatures of, or by conventions in, three fourths of the states. No state may be deprived of its equal vote in the Senate without its consent. <a href="history-url:James Madison">James Madison</a> used this process in 1789 to propose the amendments that became the Bill of Rights.</p>'),
('constitution_article_sections', 13, 6, 0, 'Article VI', 'Debts, Supremacy and Oaths', '<h2>Article VI</h2><p>Debts contracted before the Constitution remain valid against the United States. This Constitution, and the Laws of the United States which shall be made in Pursuance thereof, and all treaties made under the authority of the United States, shall be the supreme Law of the Land. Federal and state officers are bound by oath to support the Constitution, but no religious Test shall ever be required as a Qualification to any Office or public Trust under the United States.</p>'),
('constitution_article_sections', 14, 7, 0, 'Article VII', 'Ratification', '<h2>Article VII</h2><p>The Ratification of the Conventions of nine States, shall be sufficient for the Establishment of this Constitution between the States so ratifying the Same.</p><p>The Convention finished its work on September 17, 1787, and <a href="history-url:George Washington">George Washington</a> signed as its President. New Hampshire became the ninth state to ratify on June 21, 1788.</p>'),
('constitution_article_sections', 15, 10, 0, 'Signers', 'The Signers of the Constitution', '<h2>The Signers</h2><p>Thirty-nine delegates from twelve states signed the Constitution on September 17, 1787. The signature of <a href="history-url:George Washington">George Washington</a>, President of the Convention and deputy from Virginia, heads the list. <a href="history-url:Benjamin Franklin">Benjamin Franklin</a> of Pennsylvania, then 81, was the oldest signer. <a href="history-url:James Madison">James Madison</a> also signed for Virginia, and <a href="history-url:Alexander Hamilton">Alexander Hamilton</a> was the only signer from New York.</p>');

-- importantperson: title = the exact name carried by a history-url link
INSERT INTO history (app_section, app_section_id, title, text_body) VALUES
('importantperson', 0, 'George Washington', '<h2>George Washington (1732-1799)</h2><p>A Virginia planter and surveyor, Washington commanded the Continental Army from 1775 to 1783 and presided over the Constitutional Convention in 1787. He served as the first President of the United States from 1789 to 1797 and died at Mount Vernon in 1799.</p>'),
('importantperson', 1, 'James Madison', '<h2>James Madison (1751-1836)</h2><p>Called the Father of the Constitution, Madison helped shape the Virginia Plan, kept detailed notes of the Convention''s debates and co-wrote <i>The Federalist</i>. In the First Congress he proposed the amendments that became the Bill of Rights. He was the fourth President, from 1809 to 1817.</p>'),
('importantperson', 2, 'Benjamin Franklin', '<h2>Benjamin Franklin (1706-1790)</h2><p>Printer, writer, scientist and diplomat, Franklin helped draft the Declaration of Independence and negotiated the alliance with France and the Treaty of Paris. He is one of only six men who signed both the Declaration of Independence and the Constitution.</p>'),
('importantperson', 3, 'Alexander Hamilton', '<h2>Alexander Hamilton (1755/1757-1804)</h2><p>Born on the Caribbean island of Nevis, Hamilton served as an aide to George Washington during the Revolution and wrote most of the essays in <i>The Federalist</i>. As the first Secretary of the Treasury he founded the nation''s financial system. He was mortally wounded in a duel with Aaron Burr in 1804.</p>');

-- ---------------------------------------------------------------------------
-- constitution_rights: Bill of Rights (original_ten 'true', amend_id 0..9) and
-- later amendments (original_ten 'false', amend_id 0..4)
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, amend_id, original_ten, title, subtitle, text_body) VALUES
('constitution_rights', 0, 0, 'true', 'Amendment I', 'Freedom of Religion, Speech, Press, Assembly and Petition', '<h2>Amendment I</h2><p>Congress shall make no law respecting an establishment of religion, or prohibiting the free exercise thereof; or abridging the freedom of speech, or of the press; or the right of the people peaceably to assemble, and to petition the Government for a redress of grievances.</p>'),
('constitution_rights', 1, 1, 'true', 'Amendment II', 'Right to Keep and Bear Arms', '<h2>Amendment II</h2><p>A well regulated Militia, being necessary to the security of a free State, the right of the people to keep and bear Arms, shall not be infringed.</p>'),
('constitution_rights', 2, 2, 'true', 'Amendment III', 'Quartering of Soldiers', '<h2>Amendment III</h2><p>No Soldier shall, in time of peace be quartered in any house, without the consent of the Owner, nor in time of war, but in a manner to be prescribed by law.</p>'),
('constitution_rights', 3, 3, 'true', 'Amendment IV', 'Searches and Seizures', '<h2>Amendment IV</h2><p>The right of the people to be secure in their persons, houses, papers, and effects, against unreasonable searches and seizures, shall not be violated, and no Warrants shall issue, but upon probable cause, supported by Oath or affirmation, and particularly describing the place to be searched, and the persons or things to be seized.</p>'),
('constitution_rights', 4, 4, 'true', 'Amendment V', 'Rights of the Accused; Due Process', '<h2>Amendment V</h2><p>Serious federal crimes require indictment by a grand jury. No person may be tried twice for the same offence, be compelled in a criminal case to be a witness against himself, or be deprived of life, liberty, or property, without due process of law; nor shall private property be taken for public use, without just compensation.</p>'),
('constitution_rights', 5, 5, 'true', 'Amendment VI', 'Right to a Speedy and Public Trial', '<h2>Amendment VI</h2><p>In all criminal prosecutions, the accused shall enjoy the right to a speedy and public trial, by an impartial jury of the state and district where the crime was committed. The accused must be told of the charges, may confront the witnesses against him, may compel witnesses in his favor to appear, and has the right to the assistance of counsel.</p>'),
('constitution_rights', 6, 6, 'true', 'Amendment VII', 'Trial by Jury in Civil Cases', '<h2>Amendment VII</h2><p>In suits at common law where the value in controversy exceeds twenty dollars, the right of trial by jury is preserved, and no fact tried by a jury may be re-examined in any court of the United States except according to the rules of the common law.</p>'),
('constitution_rights', 7, 7, 'true', 'Amendment VIII', 'Bail, Fines and Punishment', '<h2>Amendment VIII</h2><p>Excessive bail shall not be required, nor excessive fines imposed, nor cruel and unusual punishments inflicted.</p>'),
('constitution_rights', 8, 8, 'true', 'Amendment IX', 'Rights Retained by the People', '<h2>Amendment IX</h2><p>The enumeration in the Constitution, of certain rights, shall not be construed to deny or disparage others retained by the people.</p>'),
('constitution_rights', 9, 9, 'true', 'Amendment X', 'Powers Reserved to the States', '<h2>Amendment X</h2><p>The powers not delegated to the United States by the Constitution, nor prohibited by it to the States, are reserved to the States respectively, or to the people.</p>'),
('constitution_rights', 10, 0, 'false', 'Amendment XIII', 'Abolition of Slavery (1865)', '<h2>Amendment XIII</h2><p>Neither slavery nor involuntary servitude, except as a punishment for crime whereof the party shall have been duly convicted, shall exist within the United States, or any place subject to their jurisdiction.</p><p>Ratified December 6, 1865.</p>'),
('constitution_rights', 11, 1, 'false', 'Amendment XIV', 'Citizenship, Due Process and Equal Protection (1868)', '<h2>Amendment XIV</h2><p>All persons born or naturalized in the United States, and subject to the jurisdiction thereof, are citizens of the United States and of the State wherein they reside. No state may deprive any person of life, liberty, or property, without due process of law, nor deny to any person the equal protection of the laws.</p><p>Ratified July 9, 1868.</p>'),
('constitution_rights', 12, 2, 'false', 'Amendment XV', 'Voting Rights Regardless of Race (1870)', '<h2>Amendment XV</h2><p>The right of citizens of the United States to vote shall not be denied or abridged by the United States or by any State on account of race, color, or previous condition of servitude.</p><p>Ratified February 3, 1870.</p>'),
('constitution_rights', 13, 3, 'false', 'Amendment XIX', 'Women''s Suffrage (1920)', '<h2>Amendment XIX</h2><p>The right of citizens of the United States to vote shall not be denied or abridged by the United States or by any State on account of sex.</p><p>Ratified August 18, 1920.</p>'),
('constitution_rights', 14, 4, 'false', 'Amendment XXVI', 'Voting Age of Eighteen (1971)', '<h2>Amendment XXVI</h2><p>The right of citizens of the United States, who are eighteen years of age or older, to vote shall not be denied or abridged by the United States or by any State on account of age.</p><p>Ratified July 1, 1971.</p>');

INSERT INTO history (app_section, app_section_id, title, text_body) VALUES
('constitution_history', 0, 'History of the Constitution', '<h2>History of the Constitution</h2><p>The Articles of Confederation, in force from 1781, left the national government unable to tax or to regulate trade. In May 1787 delegates from twelve states met in Philadelphia to revise the Articles; instead they wrote a new Constitution. The Great Compromise gave each state an equal vote in the Senate and representation by population in the House.</p><p>The delegates signed the Constitution on September 17, 1787. It took effect when New Hampshire became the ninth state to ratify, on June 21, 1788, and the new government began work in 1789.</p>');

-- ---------------------------------------------------------------------------
-- presidents
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, title, president_name, president_life_dates, president_party, president_took_office, president_left_office, president_prior_job, president_vice_president, image_name, text_body) VALUES
('presidents', 0, 'George Washington', 'George Washington', '1732-1799', 'None', 'April 30, 1789', 'March 4, 1797', 'Commander of the Continental Army', 'John Adams', 'portrait_placeholder', '<p>George Washington commanded the Continental Army in the Revolutionary War and presided over the Constitutional Convention. Elected unanimously by the Electoral College, he was inaugurated in New York City and set the precedent of serving only two terms.</p>'),
('presidents', 1, 'John Adams', 'John Adams', '1735-1826', 'Federalist', 'March 4, 1797', 'March 4, 1801', 'Vice President', 'Thomas Jefferson', 'portrait_placeholder', '<p>John Adams was a leader of the independence movement, a diplomat in Europe and the first Vice President. As president he kept the nation out of a declared war with France during the Quasi-War, and he was the first president to live in the White House.</p>'),
('presidents', 2, 'Thomas Jefferson', 'Thomas Jefferson', '1743-1826', 'Democratic-Republican', 'March 4, 1801', 'March 4, 1809', 'Vice President', 'Aaron Burr, George Clinton', 'portrait_placeholder', '<p>Thomas Jefferson was the principal author of the Declaration of Independence. As president he made the Louisiana Purchase in 1803 and sent Meriwether Lewis and William Clark to explore the West. He later founded the University of Virginia.</p>'),
('presidents', 3, 'James Madison', 'James Madison', '1751-1836', 'Democratic-Republican', 'March 4, 1809', 'March 4, 1817', 'Secretary of State', 'George Clinton, Elbridge Gerry', 'portrait_placeholder', '<p>James Madison, the Father of the Constitution, drafted the amendments that became the Bill of Rights. He was president during the War of 1812, when British troops burned the Capitol and the White House in 1814.</p>'),
('presidents', 4, 'Abraham Lincoln', 'Abraham Lincoln', '1809-1865', 'Republican', 'March 4, 1861', 'April 15, 1865', 'Lawyer; U.S. Representative from Illinois', 'Hannibal Hamlin, Andrew Johnson', 'portrait_placeholder', '<p>Abraham Lincoln, a largely self-taught lawyer from Illinois, led the Union through the Civil War. He issued the Emancipation Proclamation in 1863 and gave the Gettysburg Address that November. Days after Lee''s surrender he was shot by John Wilkes Booth at Ford''s Theatre, and he died on April 15, 1865.</p>'),
('presidents', 5, 'Theodore Roosevelt', 'Theodore Roosevelt', '1858-1919', 'Republican', 'September 14, 1901', 'March 4, 1909', 'Vice President', 'Charles W. Fairbanks', 'portrait_placeholder', '<p>Theodore Roosevelt became president at 42 after William McKinley was assassinated. He challenged business trusts, protected millions of acres of public land, started construction of the Panama Canal and won the 1906 Nobel Peace Prize for helping end the Russo-Japanese War.</p>'),
('presidents', 6, 'Franklin D. Roosevelt', 'Franklin D. Roosevelt', '1882-1945', 'Democratic', 'March 4, 1933', 'April 12, 1945', 'Governor of New York', 'John Nance Garner, Henry A. Wallace, Harry S. Truman', 'portrait_placeholder', '<p>Franklin D. Roosevelt led the nation through the Great Depression with the New Deal and through most of World War II. The only president elected four times, he died in office in April 1945, weeks before Germany surrendered.</p>'),
('presidents', 7, 'John F. Kennedy', 'John F. Kennedy', '1917-1963', 'Democratic', 'January 20, 1961', 'November 22, 1963', 'U.S. Senator from Massachusetts', 'Lyndon B. Johnson', 'portrait_placeholder', '<p>John F. Kennedy, a Navy veteran of World War II, was the youngest person ever elected president. He founded the Peace Corps, faced the Cuban Missile Crisis in 1962 and set the goal of landing a man on the Moon. He was assassinated in Dallas, Texas, on November 22, 1963.</p>');

-- ---------------------------------------------------------------------------
-- states: title = state, subtitle = capital
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, title, subtitle, image_name, text_body) VALUES
('states', 0, 'Alabama', 'Montgomery', 'flag_placeholder', '<p>Alabama became the 22nd state on December 14, 1819. Montgomery was the first capital of the Confederacy in 1861 and the scene of the bus boycott of 1955-1956.</p>'),
('states', 1, 'Alaska', 'Juneau', 'flag_placeholder', '<p>The United States bought Alaska from Russia in 1867. It became the 49th state on January 3, 1959, and is the largest state by area.</p>'),
('states', 2, 'Arizona', 'Phoenix', 'flag_placeholder', '<p>Arizona became the 48th state on February 14, 1912, the last of the contiguous states to join the Union. It is home to the Grand Canyon.</p>'),
('states', 3, 'Arkansas', 'Little Rock', 'flag_placeholder', '<p>Arkansas became the 25th state on June 15, 1836. In 1957 nine Black students integrated Little Rock Central High School under the protection of federal troops.</p>'),
('states', 4, 'California', 'Sacramento', 'flag_placeholder', '<p>Gold was discovered at Sutter''s Mill in 1848, and California became the 31st state on September 9, 1850. It is the most populous state.</p>'),
('states', 5, 'Colorado', 'Denver', 'flag_placeholder', '<p>Colorado became the 38th state on August 1, 1876. It is called the Centennial State because it joined the Union a century after the Declaration of Independence.</p>'),
('states', 6, 'Connecticut', 'Hartford', 'flag_placeholder', '<p>Connecticut was the fifth state to ratify the Constitution, on January 9, 1788. Its nickname, the Constitution State, recalls the Fundamental Orders adopted by its towns in 1639.</p>'),
('states', 7, 'Delaware', 'Dover', 'flag_placeholder', '<p>Delaware was the first state to ratify the Constitution, on December 7, 1787, which earned it the nickname the First State.</p>');

-- ---------------------------------------------------------------------------
-- antifederalists
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, title, subtitle, text_body) VALUES
('antifederalists', 0, 'The Anti-Federalists', 'Opponents of the Constitution', '<p>The Anti-Federalists opposed ratifying the Constitution as written in 1787 and 1788. They feared that a strong central government would overpower the states and endanger liberty, and many demanded a bill of rights. Leaders included Patrick Henry, George Mason and George Clinton. Their pressure helped bring about the Bill of Rights.</p>'),
('antifederalists', 1, 'Brutus', 'Essays in the New-York Journal', '<p>Sixteen essays signed "Brutus" appeared in New York from October 1787 to April 1788. Often attributed to Robert Yates, they warned that the federal courts, the taxing power and a standing army would reduce the states to insignificance.</p>'),
('antifederalists', 2, 'Federal Farmer', 'Letters from the Federal Farmer', '<p>The Letters from the Federal Farmer, published in 1787 and 1788, called for amendments to the Constitution before ratification. Their author is uncertain; Richard Henry Lee and Melancton Smith have both been suggested.</p>'),
('antifederalists', 3, 'Centinel', 'Essays in Philadelphia', '<p>The Centinel essays, printed in Philadelphia newspapers beginning in October 1787, attacked the Constitution as a plan that would put power in the hands of a few. They are usually attributed to Samuel Bryan.</p>');

-- federalists: 0..84 are Federalist No. 1..85 (id = number - 1), then the default page 85
WITH RECURSIVE
 n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 85),
 a(i, who, txt) AS (SELECT i,
  CASE WHEN i IN (2, 3, 4, 5, 64) THEN 'Jay'
       WHEN i IN (10, 14) OR i BETWEEN 37 AND 48 THEN 'Madison'
       WHEN i BETWEEN 49 AND 58 OR i IN (62, 63) THEN 'Madison (disputed authorship)'
       WHEN i BETWEEN 18 AND 20 THEN 'Madison with Hamilton'
       ELSE 'Hamilton' END,
  CASE WHEN i IN (2, 3, 4, 5, 64) THEN 'by John Jay'
       WHEN i IN (10, 14) OR i BETWEEN 37 AND 48 THEN 'by James Madison'
       WHEN i BETWEEN 49 AND 58 OR i IN (62, 63) THEN 'usually attributed to James Madison'
       WHEN i BETWEEN 18 AND 20 THEN 'by James Madison with Alexander Hamilton'
       ELSE 'by Alexander Hamilton' END FROM n),
 t(k, body) AS (VALUES
 (1, '<p>In the first essay, published October 27, 1787, Alexander Hamilton asks whether societies can establish good government "from reflection and choice" rather than by accident and force. The 85 essays of <i>The Federalist</i>, by Hamilton, James Madison and John Jay, appeared under the pen name Publius.</p>'),
 (2, '<p>John Jay argued that Americans were one united people who should remain one nation under one federal government rather than divide into separate confederacies.</p>'),
 (10, '<p>James Madison argued that a large republic controls the effects of faction better than a small one, because its many interests make it hard for any single majority to oppress the rest.</p>'),
 (15, '<p>Alexander Hamilton described the insufficiency of the Articles of Confederation, whose Congress could make requisitions on the states but could not enforce them.</p>'),
 (39, '<p>James Madison argued that the proposed government is republican and is partly national and partly federal in character.</p>'),
 (47, '<p>James Madison wrote that the accumulation of all powers in the same hands "may justly be pronounced the very definition of tyranny."</p>'),
 (51, '<p>James Madison explained how separate branches check one another: "Ambition must be made to counteract ambition." He also wrote, "If men were angels, no government would be necessary."</p>'),
 (68, '<p>Alexander Hamilton defended the method of choosing the President through electors chosen in each state.</p>'),
 (70, '<p>Alexander Hamilton argued for a single President: "Energy in the Executive is a leading character in the definition of good government."</p>'),
 (78, '<p>Alexander Hamilton called the judiciary the "least dangerous" branch, since it has neither the sword nor the purse, and defended life tenure for judges and the power of courts to set aside laws that conflict with the Constitution.</p>'),
 (84, '<p>Alexander Hamilton argued that a bill of rights was unnecessary in the Constitution and could even be dangerous.</p>'),
 (85, '<p>In the final essay, Alexander Hamilton urged New York to ratify the Constitution at once, arguing that it would be easier to amend it after adoption than to agree on a new plan before.</p>'))
INSERT INTO history (app_section, app_section_id, title, subtitle, text_body)
SELECT 'federalists', a.i - 1, 'Federalist No. ' || a.i, who,
  COALESCE(body, '<p>Federalist No. ' || a.i || ', ' || txt || ', was one of 85 essays published in New York in 1787-1788 under the pen name Publius.</p>')
FROM a LEFT JOIN t ON t.k = a.i ORDER BY a.i;
INSERT INTO history (app_section, app_section_id, title, subtitle, text_body) VALUES
('federalists', 85, 'The Federalist Papers', 'Overview', '<p><i>The Federalist</i> is a collection of 85 essays urging ratification of the Constitution. Alexander Hamilton, James Madison and John Jay wrote them under the pen name Publius. The first appeared in a New York newspaper on October 27, 1787, and all were collected in two volumes in 1788. By the usual count Hamilton wrote 51, Madison 29 (three of them with Hamilton) and Jay 5.</p>');

-- articlesofconfederation: 0 preamble, 1..13 Articles I..XIII, 14 closing, then the default page 15
INSERT INTO history (app_section, app_section_id, title, subtitle, text_body) VALUES
('articlesofconfederation', 0, 'The Articles of Confederation', 'Preamble and Introduction', '<p>The preamble names the thirteen states that agreed to "Articles of Confederation and perpetual Union." The Articles were the first constitution of the United States. Congress adopted them on November 15, 1777, and they took effect on March 1, 1781, when Maryland became the last state to ratify. They were replaced by the Constitution in 1789.</p>'),
('articlesofconfederation', 1, 'Article I', 'Name', '<p>The Stile of this Confederacy shall be "The United States of America".</p>'),
('articlesofconfederation', 2, 'Article II', 'State Sovereignty', '<p>Each state retains its sovereignty, freedom, and independence, and every Power, Jurisdiction and right, which is not by this confederation expressly delegated to the United States, in Congress assembled.</p>'),
('articlesofconfederation', 3, 'Article III', 'A League of Friendship', '<p>The states enter into a firm league of friendship with each other, for their common defence, the security of their liberties, and their mutual and general welfare, binding themselves to assist each other against attacks.</p>'),
('articlesofconfederation', 4, 'Article IV', 'Relations Among the States', '<p>The free inhabitants of each state are entitled to the privileges and immunities of free citizens in the other states. Fugitives charged with serious crimes must be delivered up, and each state gives full faith and credit to the records and judicial proceedings of the others.</p>'),
('articlesofconfederation', 5, 'Article V', 'Delegates to Congress', '<p>Each state legislature appoints two to seven delegates a year, and no one may serve more than three years in any six. Each state has one vote in Congress, and members have freedom of speech and debate.</p>'),
('articlesofconfederation', 6, 'Article VI', 'Limits on the States', '<p>Without the consent of Congress, no state may send embassies, make treaties or alliances, keep warships or troops in peacetime, or engage in war unless invaded. Every state must keep a well-regulated militia.</p>'),
('articlesofconfederation', 7, 'Article VII', 'Military Officers', '<p>When a state raises land forces for the common defence, its legislature appoints all officers of or under the rank of colonel.</p>'),
('articlesofconfederation', 8, 'Article VIII', 'The Common Treasury', '<p>The costs of war and the general welfare are paid from a common treasury, supplied by the states in proportion to the value of their granted or surveyed land, with the taxes laid and levied by the state legislatures.</p>'),
('articlesofconfederation', 9, 'Article IX', 'Powers of Congress', '<p>Congress has the sole right to decide on peace and war, send and receive ambassadors and make treaties. It settles disputes between states, regulates the value of coin, fixes weights and measures, runs the post office and manages Indian affairs. Major measures need the assent of nine states.</p>'),
('articlesofconfederation', 10, 'Article X', 'Committee of the States', '<p>A Committee of the States, or any nine of them, may exercise, during the recess of Congress, powers that Congress with the consent of nine states gives it, but not powers that require the assent of nine states.</p>'),
('articlesofconfederation', 11, 'Article XI', 'Admission of Canada', '<p>Canada may join the Confederation and share all its advantages; any other colony may be admitted only if nine states agree.</p>'),
('articlesofconfederation', 12, 'Article XII', 'Earlier Debts', '<p>Money borrowed and debts contracted by Congress before the Confederation are charged against the United States, and the public faith is pledged for their payment.</p>'),
('articlesofconfederation', 13, 'Article XIII', 'Perpetual Union', '<p>Every state shall abide by the decisions of Congress, and the Union shall be perpetual. No alteration may be made unless agreed to in Congress and confirmed by the legislature of every state.</p>'),
('articlesofconfederation', 14, 'Signing and Ratification', 'Ratified 1781', '<p>The closing states that the delegates were authorized by their legislatures to ratify the Articles. It is dated at Philadelphia on July 9, 1778. Maryland, the last state, ratified early in 1781, and Congress announced that the Articles were in force on March 1, 1781.</p>'),
('articlesofconfederation', 15, 'Weaknesses of the Articles', 'Why a New Constitution Was Needed', '<p>Under the Articles, Congress could not levy taxes or regulate commerce, there was no national executive or court system, each state had a single vote, and any amendment needed the consent of every state. These weaknesses led to the Constitutional Convention of 1787.</p>');

-- documents_speeches
INSERT INTO history (app_section, app_section_id, title, subtitle, text_body) VALUES
('documents_speeches', 0, 'The Mayflower Compact', '1620', '<p>Before going ashore at Plymouth in November 1620, 41 men aboard the Mayflower signed an agreement to combine into a "civil Body Politick" and to obey the just laws it made. It was an early example of self-government in the colonies.</p>'),
('documents_speeches', 1, 'Washington''s Farewell Address', '1796', '<p>Published on September 19, 1796, George Washington''s farewell letter announced that he would not seek a third term. It warned against the spirit of party, sectional divisions and permanent alliances with foreign nations.</p>'),
('documents_speeches', 2, 'The Monroe Doctrine', '1823', '<p>In his annual message of December 2, 1823, President James Monroe declared that the American continents were no longer open to colonization by European powers, and that the United States would stay out of European affairs.</p>'),
('documents_speeches', 3, 'The Gettysburg Address', '1863', '<p>Abraham Lincoln spoke at the dedication of the Soldiers'' National Cemetery on November 19, 1863. The short speech begins "Four score and seven years ago" and ends with the hope that "government of the people, by the people, for the people, shall not perish from the earth."</p>'),
('documents_speeches', 4, 'I Have a Dream', '1963', '<p>Martin Luther King Jr. gave this speech from the steps of the Lincoln Memorial on August 28, 1963, during the March on Washington for Jobs and Freedom, calling for an end to racism and for civil rights for all.</p>');

-- flagcode
INSERT INTO history (app_section, app_section_id, title, subtitle, text_body) VALUES
('flagcode', 0, 'The Flag Code', 'Title 4, United States Code', '<p>The Flag Code sets out customs for displaying and respecting the flag of the United States. Congress adopted it on June 22, 1942, and it is now part of Title 4 of the United States Code. It is a guide and sets no penalties for civilians.</p>'),
('flagcode', 1, 'Hours of Display', 'Sunrise to Sunset', '<p>It is the custom to display the flag only from sunrise to sunset on buildings and on stationary flagstaffs in the open. The flag may be displayed twenty-four hours a day if properly illuminated during the hours of darkness.</p>'),
('flagcode', 2, 'Half-Staff', 'Flying the Flag at Half-Staff', '<p>When flown at half-staff, the flag is first hoisted to the peak for an instant and then lowered to the half-staff position, and it is raised to the peak again before being lowered for the day. On Memorial Day it flies at half-staff until noon.</p>'),
('flagcode', 3, 'Respect for the Flag', 'Care and Retirement', '<p>The flag should never touch anything beneath it, such as the ground, the floor, water or merchandise. When a flag is no longer a fitting emblem for display, it should be destroyed in a dignified way, preferably by burning.</p>'),
('flagcode', 4, 'The Pledge and the Flag', 'Conduct During the Pledge', '<p>During the Pledge of Allegiance, people should stand at attention facing the flag with the right hand over the heart. Members of the armed forces in uniform and veterans may give the military salute.</p>');

-- government_branches
INSERT INTO history (app_section, app_section_id, title, subtitle, text_body) VALUES
('government_branches', 0, 'Separation of Powers', 'Checks and Balances', '<p>The Constitution divides the federal government into legislative, executive and judicial branches. Each branch can check the others: the President can veto bills, Congress can override a veto by a two-thirds vote of each house, and the courts can strike down unconstitutional laws.</p>'),
('government_branches', 1, 'Legislative Branch', 'Congress', '<p>Congress makes the nation''s laws. It has two houses: the Senate, with two Senators from each state, and the House of Representatives, with 435 voting members apportioned by population. Congress levies taxes, declares war and approves the federal budget.</p>'),
('government_branches', 2, 'Executive Branch', 'The President', '<p>The executive branch carries out the laws. It is headed by the President, with the Vice President and the Cabinet, made up of the heads of the executive departments. The President is Commander in Chief of the armed forces.</p>'),
('government_branches', 3, 'Judicial Branch', 'The Courts', '<p>The judicial branch interprets the laws. It is headed by the Supreme Court, which has had nine justices since 1869, along with the lower federal courts. In <i>Marbury v. Madison</i> (1803) the Supreme Court asserted its power to declare laws unconstitutional.</p>');

-- ---------------------------------------------------------------------------
-- Military. branch_id: 0 Air Force, 1 Army, 2 Coast Guard, 3 Marine Corps, 4 Navy.
-- military_personnel_category_id: 0 commissioned, 1 warrant, 2 enlisted.
-- ---------------------------------------------------------------------------
INSERT INTO history (app_section, app_section_id, title) VALUES
('military_general_info', 0, 'Summary'),
('military_general_info', 1, 'Mission'),
('military_general_info', 2, 'History'),
('military_general_info', 3, 'Personnel'),
('military_general_info', 4, 'Motto, Songs, Colors and March'),
('military_personnel_main', 0, 'Commissioned Officers'),
('military_personnel_main', 1, 'Warrant Officers'),
('military_personnel_main', 2, 'Enlisted Personnel');

INSERT INTO history (app_section, app_section_id, branch_id, title, text_body) VALUES
('military_branches_summary', 0, 0, 'Air Force', '<p>The United States Air Force became a separate military service on September 18, 1947, under the National Security Act of 1947. Before then, military aviation was part of the Army. It is organized within the Department of the Air Force.</p>'),
('military_branches_summary', 1, 1, 'Army', '<p>The United States Army is the oldest and largest branch of the armed forces. The Continental Congress established it on June 14, 1775. It is organized within the Department of the Army.</p>'),
('military_branches_summary', 2, 2, 'Coast Guard', '<p>The United States Coast Guard is a maritime, military, multi-mission service. In peacetime it is part of the Department of Homeland Security, and it can operate as part of the Navy in time of war or when the President directs.</p>'),
('military_branches_summary', 3, 3, 'Marine Corps', '<p>The United States Marine Corps traces its birth to November 10, 1775, when the Continental Congress raised two battalions of Marines. It is a separate service within the Department of the Navy.</p>'),
('military_branches_summary', 4, 4, 'Navy', '<p>The United States Navy traces its birth to October 13, 1775, when the Continental Congress authorized the first armed vessels. It is organized within the Department of the Navy.</p>'),
('military_branches_mission', 0, 0, 'Air Force', '<p>The Air Force defends the United States and its interests through air power, providing air superiority, global strike, rapid global mobility, intelligence, surveillance and reconnaissance, and command and control.</p>'),
('military_branches_mission', 1, 1, 'Army', '<p>The Army is the nation''s principal land force. Its mission is to fight and win the nation''s wars through prompt and sustained land combat.</p>'),
('military_branches_mission', 2, 2, 'Coast Guard', '<p>The Coast Guard protects the public, the environment and the economic and security interests of the United States in ports, on the waterways and at sea. Its duties include search and rescue, law enforcement, icebreaking and maintaining aids to navigation.</p>'),
('military_branches_mission', 3, 3, 'Marine Corps', '<p>The Marine Corps is the nation''s expeditionary force in readiness. It conducts amphibious operations, the seizure and defense of advanced naval bases, and other operations the President may direct.</p>'),
('military_branches_mission', 4, 4, 'Navy', '<p>The Navy''s mission is to maintain, train and equip combat-ready naval forces capable of winning wars, deterring aggression and maintaining freedom of the seas.</p>'),
('military_branches_history', 0, 0, 'Air Force', '<p>Military flying began with the Aeronautical Division of the Army Signal Corps, created on August 1, 1907. It grew into the Army Air Corps in 1926 and the Army Air Forces in 1941, and after World War II it became the independent Air Force in 1947.</p>'),
('military_branches_history', 1, 1, 'Army', '<p>The Continental Army, commanded by George Washington, won the Revolutionary War. Since then the Army has fought in every major American war, from the War of 1812 and the Civil War to the World Wars and beyond.</p>'),
('military_branches_history', 2, 2, 'Coast Guard', '<p>The Coast Guard began on August 4, 1790, when Congress created the Revenue Cutter Service at the urging of Alexander Hamilton. In 1915 it merged with the Life-Saving Service to form the Coast Guard, and the Lighthouse Service joined it in 1939. It moved to the Department of Transportation in 1967 and to Homeland Security in 2003.</p>'),
('military_branches_history', 3, 3, 'Marine Corps', '<p>The Continental Marines were raised on November 10, 1775, and the Marine Corps was re-established on July 11, 1798. Marines have served from the shores of Tripoli in 1805 to the Pacific islands of World War II, including the Battle of Iwo Jima in 1945.</p>'),
('military_branches_history', 4, 4, 'Navy', '<p>The Continental Navy fought in the Revolution and was disbanded after it. The Naval Act of 1794 authorized six frigates, among them USS Constitution, and the Department of the Navy was created in 1798.</p>'),
('military_branches_motto_colors_march', 0, 0, 'Air Force', '<p><b>Motto:</b> Aim High... Fly-Fight-Win<br><b>Song:</b> "The U.S. Air Force" ("Off we go into the wild blue yonder"), by Robert Crawford<br><b>Colors:</b> Ultramarine blue and gold</p>'),
('military_branches_motto_colors_march', 1, 1, 'Army', '<p><b>Motto:</b> This We''ll Defend<br><b>Song:</b> "The Army Goes Rolling Along", based on Edmund Gruber''s "The Caissons Go Rolling Along"<br><b>Colors:</b> Black and gold</p>'),
('military_branches_motto_colors_march', 2, 2, 'Coast Guard', '<p><b>Motto:</b> Semper Paratus (Always Ready)<br><b>Song:</b> "Semper Paratus", by Captain Francis Saltus Van Boskerck<br><b>Colors:</b> The Coast Guard''s red and blue racing stripe marks its cutters and aircraft</p>'),
('military_branches_motto_colors_march', 3, 3, 'Marine Corps', '<p><b>Motto:</b> Semper Fidelis (Always Faithful), adopted in 1883<br><b>Song:</b> "The Marines'' Hymn" ("From the Halls of Montezuma to the shores of Tripoli")<br><b>Colors:</b> Scarlet and gold<br><b>March:</b> "Semper Fidelis", by John Philip Sousa (1888)</p>'),
('military_branches_motto_colors_march', 4, 4, 'Navy', '<p><b>Motto:</b> Non sibi sed patriae (Not for self but for country), a traditional motto<br><b>Song:</b> "Anchors Aweigh", composed by Charles A. Zimmermann in 1906<br><b>Colors:</b> Navy blue and gold</p>');

INSERT INTO history (app_section, app_section_id, branch_id, military_personnel_category_id, military_personnel_info_section, title, text_body) VALUES
('military_branches_personnel_info', 0, 0, 0, 'Overview', 'Air Force Commissioned Officers', '<p>Air Force commissioned officers hold grades O-1 (Second Lieutenant) through O-10 (General). Most are commissioned through the U.S. Air Force Academy, Air Force ROTC or Officer Training School.</p>'),
('military_branches_personnel_info', 1, 0, 1, 'Overview', 'Air Force Warrant Officers', '<p>The Air Force has had no warrant officers for decades. It stopped appointing them in 1959, and its last warrant officer retired in 1980; their duties passed to senior enlisted members. In 2024 the Air Force announced plans to bring warrant officers back for cyber and information technology specialties.</p>'),
('military_branches_personnel_info', 2, 0, 2, 'Overview', 'Air Force Enlisted Personnel', '<p>Air Force enlisted members, called Airmen, range from Airman Basic (E-1) to Chief Master Sergeant (E-9). Basic military training takes place at Joint Base San Antonio-Lackland, Texas.</p>'),
('military_branches_personnel_info', 3, 1, 0, 'Overview', 'Army Commissioned Officers', '<p>Army commissioned officers hold grades O-1 (Second Lieutenant) through O-10 (General). They are commissioned through the U.S. Military Academy at West Point, Army ROTC or Officer Candidate School.</p>'),
('military_branches_personnel_info', 4, 1, 1, 'Overview', 'Army Warrant Officers', '<p>Army warrant officers, from Warrant Officer 1 (W-1) to Chief Warrant Officer 5 (W-5), are highly specialized technical experts. Most Army helicopter pilots are warrant officers.</p>'),
('military_branches_personnel_info', 5, 1, 2, 'Overview', 'Army Enlisted Personnel', '<p>Army enlisted Soldiers range from Private (E-1) to Sergeant Major (E-9). Noncommissioned officers, from Corporal and Sergeant upward, are often called the backbone of the Army.</p>'),
('military_branches_personnel_info', 6, 2, 0, 'Overview', 'Coast Guard Commissioned Officers', '<p>Coast Guard officers hold grades O-1 (Ensign) through O-10 (Admiral), the same titles the Navy uses. Many are commissioned through the U.S. Coast Guard Academy in New London, Connecticut, or Officer Candidate School.</p>'),
('military_branches_personnel_info', 7, 2, 1, 'Overview', 'Coast Guard Warrant Officers', '<p>Coast Guard chief warrant officers hold grades W-2 through W-4. They are technical specialists selected from experienced senior enlisted members.</p>'),
('military_branches_personnel_info', 8, 2, 2, 'Overview', 'Coast Guard Enlisted Personnel', '<p>Coast Guard enlisted members range from Seaman Recruit (E-1) to Master Chief Petty Officer (E-9). Recruit training takes place at Training Center Cape May, New Jersey.</p>'),
('military_branches_personnel_info', 9, 3, 0, 'Overview', 'Marine Corps Commissioned Officers', '<p>Marine Corps officers hold grades O-1 (Second Lieutenant) through O-10 (General). They are commissioned through the U.S. Naval Academy, Naval ROTC or Officer Candidates School at Quantico, Virginia, and every new officer attends The Basic School.</p>'),
('military_branches_personnel_info', 10, 3, 1, 'Overview', 'Marine Corps Warrant Officers', '<p>Marine Corps warrant officers, from Warrant Officer (W-1) to Chief Warrant Officer 5 (W-5), are technical specialists, most of them chosen from the enlisted ranks.</p>'),
('military_branches_personnel_info', 11, 3, 2, 'Overview', 'Marine Corps Enlisted Personnel', '<p>Enlisted Marines range from Private (E-1) to Sergeant Major and Master Gunnery Sergeant (E-9). Recruits train at Parris Island, South Carolina, or San Diego, California.</p>'),
('military_branches_personnel_info', 12, 4, 0, 'Overview', 'Navy Commissioned Officers', '<p>Navy officers hold grades O-1 (Ensign) through O-10 (Admiral). They are commissioned through the U.S. Naval Academy at Annapolis, Naval ROTC or Officer Candidate School.</p>'),
('military_branches_personnel_info', 13, 4, 1, 'Overview', 'Navy Warrant Officers', '<p>Navy chief warrant officers, from W-2 to W-5, are technical specialists, most of them selected from senior enlisted Sailors.</p>'),
('military_branches_personnel_info', 14, 4, 2, 'Overview', 'Navy Enlisted Personnel', '<p>Navy enlisted Sailors range from Seaman Recruit (E-1) to Master Chief Petty Officer (E-9), and each works in a rating, or job specialty. Recruit training takes place at Great Lakes, Illinois.</p>');

-- Rank insignia: military_rank_id counted from 0 within branch + category.
WITH
 b(bid, bname) AS (VALUES (0, 'Air Force'), (1, 'Army'), (2, 'Coast Guard'), (3, 'Marine Corps'), (4, 'Navy')),
 r(grp, cat, rid, title, pay, body) AS (VALUES
 -- officers shared by Air Force, Army and Marine Corps
 ('L', 0, 0, 'Second Lieutenant', 'O-1', 'the first commissioned officer grade. The insignia is a single gold bar.'),
 ('L', 0, 1, 'First Lieutenant', 'O-2', 'the second commissioned officer grade. The insignia is a single silver bar.'),
 ('L', 0, 2, 'Captain', 'O-3', 'the third commissioned officer grade. The insignia is two silver bars.'),
 -- officers shared by Coast Guard and Navy
 ('S', 0, 0, 'Ensign', 'O-1', 'the first commissioned officer grade. The collar insignia is a single gold bar.'),
 ('S', 0, 1, 'Lieutenant Junior Grade', 'O-2', 'the second commissioned officer grade. The collar insignia is a single silver bar.'),
 ('S', 0, 2, 'Lieutenant', 'O-3', 'the third commissioned officer grade. The collar insignia is two silver bars.'),
 -- chief warrant officers shared by Coast Guard and Navy
 ('S', 1, 0, 'Chief Warrant Officer 2', 'W-2', 'the first chief warrant officer grade, reached from the senior enlisted ranks.'),
 ('S', 1, 1, 'Chief Warrant Officer 3', 'W-3', 'a chief warrant officer grade held by experienced technical specialists.'),
 ('S', 1, 2, 'Chief Warrant Officer 4', 'W-4', 'a senior chief warrant officer grade.'),
 -- enlisted shared by Coast Guard and Navy
 ('S', 2, 0, 'Seaman Recruit', 'E-1', 'the first enlisted grade, held by new recruits.'),
 ('S', 2, 1, 'Seaman Apprentice', 'E-2', 'the second enlisted grade. The insignia is two diagonal stripes.'),
 ('S', 2, 2, 'Seaman', 'E-3', 'the third enlisted grade. The insignia is three diagonal stripes.'),
 -- branch-specific rows (grp = branch id)
 ('0', 1, 0, 'Warrant Officer', 'W-1', 'a historical grade. The Air Force stopped appointing warrant officers in 1959, and its last warrant officer retired in 1980.'),
 ('0', 1, 1, 'Chief Warrant Officer', 'W-2', 'a historical grade that the Air Force inherited from the Army when it became a separate service in 1947.'),
 ('0', 2, 0, 'Airman Basic', 'E-1', 'the first enlisted grade. It has no insignia.'),
 ('0', 2, 1, 'Airman', 'E-2', 'the second enlisted grade. The insignia is one chevron with a star in the center.'),
 ('0', 2, 2, 'Airman First Class', 'E-3', 'the third enlisted grade. The insignia is two chevrons with a star in the center.'),
 ('1', 1, 0, 'Warrant Officer 1', 'W-1', 'the first warrant grade. The insignia is a silver bar with one black square.'),
 ('1', 1, 1, 'Chief Warrant Officer 2', 'W-2', 'the second warrant grade. The insignia is a silver bar with two black squares.'),
 ('1', 1, 2, 'Chief Warrant Officer 3', 'W-3', 'the third warrant grade. The insignia is a silver bar with three black squares.'),
 ('1', 2, 0, 'Private (PV1)', 'E-1', 'the first enlisted grade. It has no insignia.'),
 ('1', 2, 1, 'Private (PV2)', 'E-2', 'the second enlisted grade. The insignia is a single chevron.'),
 ('1', 2, 2, 'Private First Class', 'E-3', 'the third enlisted grade. The insignia is one chevron above one rocker.'),
 ('3', 1, 0, 'Warrant Officer', 'W-1', 'the first warrant grade, usually held by Marines appointed from the enlisted ranks.'),
 ('3', 1, 1, 'Chief Warrant Officer 2', 'W-2', 'the second warrant grade, reached by commission after service as a Warrant Officer.'),
 ('3', 2, 0, 'Private', 'E-1', 'the first enlisted grade. It has no insignia.'),
 ('3', 2, 1, 'Private First Class', 'E-2', 'the second enlisted grade. The insignia is a single chevron.'),
 ('3', 2, 2, 'Lance Corporal', 'E-3', 'the third enlisted grade. The insignia is one chevron above crossed rifles.'))
INSERT INTO history (app_section, app_section_id, branch_id, military_personnel_category_id, military_rank_id, title, rank_paygrade, image_name, text_body)
SELECT 'military_branches_personnel_rank_insignia', rid, bid, cat, rid, title, pay, 'insignia_placeholder',
       '<p>In the ' || bname || ', ' || title || ' (' || pay || ') is ' || body || '</p>'
FROM b JOIN r ON r.grp = CAST(bid AS TEXT)
   OR (r.grp = 'L' AND bid IN (0, 1, 3))
   OR (r.grp = 'S' AND bid IN (2, 4))
ORDER BY bid, cat, rid;

-- ---------------------------------------------------------------------------
-- Full-text search index: one row per history row, same _id (also used as docid).
-- ---------------------------------------------------------------------------
INSERT INTO fts3_test_table (docid, _id, app_section, search_app_section, search_title, search_subtitle, text_body)
SELECT _id, _id, app_section,
  CASE
    WHEN app_section = 'random_facts' THEN 'Random Facts'
    WHEN app_section = 'history_main' THEN 'American History'
    WHEN app_section = 'imp_dates' THEN 'Important Dates'
    WHEN app_section IN ('constitution', 'preamble', 'constitution_article_sections', 'constitution_history') THEN 'Constitution'
    WHEN app_section = 'constitution_rights' THEN 'Amendments'
    WHEN app_section = 'importantperson' THEN 'Important People'
    WHEN app_section = 'presidents' THEN 'Presidents'
    WHEN app_section = 'states' THEN 'States'
    WHEN app_section = 'antifederalists' THEN 'Anti-Federalist Papers'
    WHEN app_section = 'federalists' THEN 'Federalist Papers'
    WHEN app_section = 'articlesofconfederation' THEN 'Articles of Confederation'
    WHEN app_section = 'documents_speeches' THEN 'Documents and Speeches'
    WHEN app_section = 'flagcode' THEN 'Flag Code'
    WHEN app_section = 'government_branches' THEN 'Government Branches'
    WHEN app_section LIKE 'military%' THEN 'Military'
    ELSE app_section
  END,
  COALESCE(title, president_name), COALESCE(subtitle, president_life_dates), text_body
FROM history ORDER BY _id;

COMMIT;
